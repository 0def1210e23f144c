// Stand-in for the host platform's card form: shows the model's selected bill on its card panel.
// It draws nothing.
package nc.ui.pubapp.uif2app.view;

import javax.swing.JPanel;

import nc.ui.pub.bill.BillCardPanel;
import nc.ui.uif2.AppEventListener;
import nc.ui.uif2.editor.IBillCardPanelEditor;
import nc.ui.uif2.model.AbstractAppModel;

public class ShowUpableBillForm extends JPanel implements IBillCardPanelEditor, AppEventListener {

	private static final long serialVersionUID = 1L;

	private final BillCardPanel billCardPanel = new BillCardPanel();

	private AbstractAppModel model;

	public AbstractAppModel getModel() {
		return model;
	}

	public void setModel(AbstractAppModel model) {
		this.model = model;
		model.addAppEventListener(this);
	}

	@Override
	public BillCardPanel getBillCardPanel() {
		return billCardPanel;
	}

	@Override
	public Object getValue() {
		return billCardPanel.getBillData().getBillObjectByMetaData();
	}

	@Override
	public void setValue(Object value) {
		billCardPanel.getBillData().setBillObject(value);
	}

	@Override
	public void handleEvent(String event) {
		if (AbstractAppModel.SELECTION_CHANGED.equals(event)) {
			setValue(model.getSelectedData());
		}
	}
}
