// Stand-in for the host platform's button action: a click runs only while the action is enabled,
// through the interceptor's guard, the action and the interceptor's after-step; an exception's
// message is shown as the error dialog. The model's events refresh whether it is enabled.
package nc.ui.uif2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import nc.ui.mmgp.uif2.actions.interceptor.MMGPShowUpComponentInterceptor;
import nc.ui.pub.beans.MessageDialog;

public abstract class NCAction extends AbstractAction implements AppEventListener {

	private static final long serialVersionUID = 1L;

	private MMGPShowUpComponentInterceptor interceptor;

	public void setBtnName(String name) {
		putValue(NAME, name);
	}

	public void setCode(String code) {
		putValue("Code", code);
	}

	public void setInterceptor(MMGPShowUpComponentInterceptor interceptor) {
		this.interceptor = interceptor;
	}

	public abstract void doAction(ActionEvent e) throws Exception;

	protected boolean isActionEnable() {
		return true;
	}

	@Override
	public void handleEvent(String event) {
		setEnabled(isActionEnable());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!isActionEnable()) {
			return;
		}
		try {
			if (interceptor == null || interceptor.beforeDoAction(this, e)) {
				doAction(e);
				if (interceptor != null) {
					interceptor.afterDoActionSuccessed(this, e);
				}
			}
		}
		catch (Exception ex) {
			MessageDialog.showErrorDlg(null, "错误", ex.getMessage());
		}
	}
}
