package nc.ui.levmdeliverybill.action;

import nc.ui.pubapp.uif2app.view.ShowUpableBillForm;

/**
 * Sets which card items the user may edit after referenced data fills the card.
 */
public class DeliveryFileProcess {

	/**
	 * The vehicle stays locked on a revision and is open on a new bill.
	 */
	public static void setEditorProcess(ShowUpableBillForm billForm, boolean isRevise) {
		billForm.getBillCardPanel().getHeadItem("vvehicle").setEnabled(!isRevise);
	}
}
