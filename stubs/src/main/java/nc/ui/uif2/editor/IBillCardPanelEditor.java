// Stand-in for the host platform's editor of a bill on a card panel.
package nc.ui.uif2.editor;

import nc.ui.pub.bill.BillCardPanel;

public interface IBillCardPanelEditor {

	BillCardPanel getBillCardPanel();

	Object getValue();

	void setValue(Object value);
}
