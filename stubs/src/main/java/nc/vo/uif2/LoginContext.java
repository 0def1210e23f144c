// Stand-in for the host platform's login context. Nobody logs in here: there is no group, user or
// entrance window.
package nc.vo.uif2;

import java.awt.Container;

public class LoginContext {

	public Container getEntranceUI() {
		return null;
	}

	public String getPk_group() {
		return null;
	}

	public String getPk_loginUser() {
		return null;
	}
}
