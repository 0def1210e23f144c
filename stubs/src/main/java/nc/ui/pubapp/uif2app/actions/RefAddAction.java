// Stand-in for the host platform's button that adds a bill from upstream bills: the business-flow
// client's dialog takes them and the node's transfer logic puts the converted bill on the card.
package nc.ui.pubapp.uif2app.actions;

import java.awt.event.ActionEvent;

import nc.itf.uap.pf.busiflow.PfButtonClickContext;
import nc.ui.pub.pf.PfUtilClient;
import nc.ui.pubapp.billref.dest.DefaultBillDataLogic;

public class RefAddAction extends AbstractReferenceAction {

	private static final long serialVersionUID = 1L;

	private String billType;

	private DefaultBillDataLogic transferBillDataLogic;

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public void setTransferBillDataLogic(DefaultBillDataLogic transferBillDataLogic) {
		this.transferBillDataLogic = transferBillDataLogic;
	}

	@Override
	public void doAction(ActionEvent e) throws Exception {
		PfButtonClickContext context = new PfButtonClickContext();
		context.setSrcBillType(getSourceBillType());
		context.setCurrBilltype(billType);
		PfUtilClient.childButtonClickedNew(context);
		if (PfUtilClient.isCloseOK()) {
			transferBillDataLogic.doTransferAddLogic(PfUtilClient.getRetVos()[0]);
		}
	}
}
