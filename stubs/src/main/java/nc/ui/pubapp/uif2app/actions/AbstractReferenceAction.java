// Stand-in for the host platform's base of the buttons that take upstream bills. No business or
// transaction types filter the upstream bills here.
package nc.ui.pubapp.uif2app.actions;

import java.util.List;

import nc.ui.uif2.NCAction;

public abstract class AbstractReferenceAction extends NCAction {

	private static final long serialVersionUID = 1L;

	private String sourceBillType;

	public String getSourceBillType() {
		return sourceBillType;
	}

	public void setSourceBillType(String sourceBillType) {
		this.sourceBillType = sourceBillType;
	}

	public List<String> getBusitypes() {
		return null;
	}

	public List<String> getTranstypes() {
		return null;
	}
}
