// Stand-in for the host platform's body table of a card panel: the state of each row.
package nc.ui.pub.bill;

import java.util.HashMap;
import java.util.Map;

public class BillModel {

	private final Map<Integer, Integer> rowStates = new HashMap<Integer, Integer>();

	public void setRowState(int row, int state) {
		rowStates.put(row, state);
	}

	public Integer getRowState(int row) {
		return rowStates.get(row);
	}
}
