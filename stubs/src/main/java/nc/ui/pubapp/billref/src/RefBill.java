// Stand-in for the host platform's list of upstream bills in a reference dialog: the ticked ones.
package nc.ui.pubapp.billref.src;

public class RefBill {

	private Object[] selectVOs;

	public Object[] getSelectVOs() {
		return selectVOs;
	}

	public void setSelectVOs(Object[] selectVOs) {
		this.selectVOs = selectVOs;
	}
}
