// Stand-in for the host platform's helper that gives an action its code and name.
package nc.ui.mmf.framework.action;

import nc.ui.uif2.NCAction;

public class ActionInitializer {

	public static void initializeAction(NCAction action, String code, String name) {
		action.setCode(code);
		action.setBtnName(name);
	}
}
