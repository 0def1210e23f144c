// Stand-in for the host platform's reference dialog of upstream bills. It is no window: its
// constructor builds the bean factory of the dialog, and closeOK accepts the ticked bills.
package nc.ui.pubapp.billref.src.view;

import java.awt.Container;

import nc.ui.pub.pf.BillSourceVar;
import nc.ui.pubapp.billref.src.RefContext;
import nc.vo.pubapp.pattern.exception.ExceptionUtils;

import org.springframework.beans.factory.BeanFactory;

public abstract class SourceRefDlg {

	protected BeanFactory factory;

	private final RefContext refContext = new RefContext();

	private final BillSourceVar billSourceVar;

	private boolean closedOK;

	public SourceRefDlg(Container parent, BillSourceVar bsVar) {
		this.billSourceVar = bsVar;
		createFactory();
	}

	protected abstract void createFactory();

	public RefContext getRefContext() {
		return refContext;
	}

	public BillSourceVar getBillSourceVar() {
		return billSourceVar;
	}

	public void closeOK() {
		closedOK = true;
	}

	public boolean isClosedOK() {
		return closedOK;
	}

	protected void handleException(Exception e) {
		ExceptionUtils.wrappException(e);
	}
}
