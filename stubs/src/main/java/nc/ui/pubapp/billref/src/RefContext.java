// Stand-in for the host platform's context of a reference dialog.
package nc.ui.pubapp.billref.src;

import nc.ui.pubapp.billref.src.view.SourceRefDlg;

public class RefContext {

	private final RefBill refBill = new RefBill();

	private SourceRefDlg refDialog;

	private RefInfo refInfo;

	public RefBill getRefBill() {
		return refBill;
	}

	public void setRefDialog(SourceRefDlg refDialog) {
		this.refDialog = refDialog;
	}

	public RefInfo getRefInfo() {
		return refInfo;
	}

	public void setRefInfo(RefInfo refInfo) {
		this.refInfo = refInfo;
	}
}
