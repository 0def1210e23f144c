// Stand-in for the host platform's card panel: its items and cells read and write the shown bill.
// The template has no formulas and no cell editors.
package nc.ui.pub.bill;

import java.util.HashMap;
import java.util.Map;

import nc.vo.pub.SuperVO;
import nc.vo.pubapp.pattern.model.entity.bill.AbstractBill;

public class BillCardPanel {

	private final BillData billData = new BillData();

	private final BillModel billModel = new BillModel();

	private final Map<String, BillItem> items = new HashMap<String, BillItem>();

	public BillData getBillData() {
		return billData;
	}

	public BillModel getBillModel() {
		return billModel;
	}

	public BillItem getHeadItem(String key) {
		if (!items.containsKey(key)) {
			items.put(key, new BillItem(billData, key));
		}
		return items.get(key);
	}

	public BillItem getTailItem(String key) {
		return getHeadItem(key);
	}

	private SuperVO[] getRows() {
		AbstractBill bill = (AbstractBill) billData.getBillObjectByMetaData();
		return bill == null || bill.getChildrenVO() == null ? new SuperVO[0] : bill.getChildrenVO();
	}

	public int getRowCount() {
		return getRows().length;
	}

	public Object getBodyValueAt(int row, String key) {
		return getRows()[row].getAttributeValue(key);
	}

	public void setBodyValueAt(Object value, int row, String key) {
		getRows()[row].setAttributeValue(key, value);
	}

	public void stopEditing() {
	}

	/**
	 * The body is empty, so this stub runs no formula for the row. The platform's card panel
	 * evaluates the item's body formulas here instead.
	 */
	public void execBodyFormula(int row, String key) {
	}
}
