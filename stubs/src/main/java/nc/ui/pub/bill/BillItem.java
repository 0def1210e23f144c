// Stand-in for the host platform's head or tail item of a card panel: reads and writes the shown
// bill's head attribute of its key.
package nc.ui.pub.bill;

import nc.vo.pubapp.pattern.model.entity.bill.AbstractBill;

public class BillItem {

	private final BillData billData;

	private final String key;

	private boolean enabled = true;

	BillItem(BillData billData, String key) {
		this.billData = billData;
		this.key = key;
	}

	public Object getValueObject() {
		AbstractBill bill = (AbstractBill) billData.getBillObjectByMetaData();
		return bill == null ? null : bill.getParent().getAttributeValue(key);
	}

	public void setValue(Object value) {
		((AbstractBill) billData.getBillObjectByMetaData()).getParent().setAttributeValue(key, value);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
