// Stand-in for the host platform's settings of a reference dialog.
package nc.ui.pubapp.billref.src;

import nc.ui.pub.pf.BillSourceVar;

public class RefInfo {

	private BillSourceVar billSrcVar;

	public BillSourceVar getBillSrcVar() {
		return billSrcVar;
	}

	public void setBillSrcVar(BillSourceVar billSrcVar) {
		this.billSrcVar = billSrcVar;
	}
}
