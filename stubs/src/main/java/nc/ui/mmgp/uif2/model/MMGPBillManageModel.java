// Stand-in for the host platform's bill model: loads bills and asks the node to show the card.
package nc.ui.mmgp.uif2.model;

import nc.ui.uif2.model.AbstractAppModel;

public class MMGPBillManageModel extends AbstractAppModel {

	/** The bills become the model's whole list, and the first is selected. */
	public void initModel(Object... bills) {
		getData().clear();
		java.util.Collections.addAll(getData(), bills);
		setSelectedData(bills.length == 0 ? null : bills[0]);
	}

	public void fireShowEditorEvent() {
		fireEvent("showEditor");
	}
}
