// Stand-in for the host platform's data of a card panel: the bill it shows.
package nc.ui.pub.bill;

public class BillData {

	private Object bill;

	public Object getBillObjectByMetaData() {
		return bill;
	}

	public void setBillObject(Object bill) {
		this.bill = bill;
	}
}
