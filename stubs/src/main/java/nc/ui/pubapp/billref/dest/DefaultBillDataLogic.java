// Stand-in for the host platform's transfer logic: puts a transferred bill on the card in add
// state.
package nc.ui.pubapp.billref.dest;

import nc.ui.pubapp.uif2app.view.ShowUpableBillForm;
import nc.ui.uif2.UIState;

public class DefaultBillDataLogic {

	private ShowUpableBillForm billForm;

	public ShowUpableBillForm getBillForm() {
		return billForm;
	}

	public void setBillForm(ShowUpableBillForm billForm) {
		this.billForm = billForm;
	}

	public void doTransferAddLogic(Object selectedData) {
		billForm.getModel().setUiState(UIState.ADD);
		billForm.setValue(selectedData);
	}
}
