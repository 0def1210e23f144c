// Stand-in for the host platform's interceptor of a button: it lets the action run; the guards
// that extend it decide.
package nc.ui.mmgp.uif2.actions.interceptor;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MMGPShowUpComponentInterceptor {

	public boolean beforeDoAction(Action action, ActionEvent e) {
		return true;
	}

	public void afterDoActionSuccessed(Action action, ActionEvent e) {
	}
}
