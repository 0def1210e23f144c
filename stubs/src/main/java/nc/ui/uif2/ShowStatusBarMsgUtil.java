// Stand-in for the host platform's status bar: each message is printed and kept for the caller.
package nc.ui.uif2;

import java.util.ArrayList;
import java.util.List;

import nc.vo.uif2.LoginContext;

public class ShowStatusBarMsgUtil {

	public static final List<String> SHOWN = new ArrayList<String>();

	public static void showStatusBarMsg(String msg, LoginContext context) {
		System.out.println("[状态栏] " + msg);
		SHOWN.add(msg);
	}
}
