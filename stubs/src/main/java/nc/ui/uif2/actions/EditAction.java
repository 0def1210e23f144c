// Stand-in for the host platform's edit button: puts the model into edit state.
package nc.ui.uif2.actions;

import java.awt.event.ActionEvent;

import nc.ui.uif2.NCAction;
import nc.ui.uif2.UIState;
import nc.ui.uif2.model.AbstractAppModel;

public class EditAction extends NCAction {

	private static final long serialVersionUID = 1L;

	private AbstractAppModel model;

	public void setModel(AbstractAppModel model) {
		this.model = model;
		model.addAppEventListener(this);
	}

	@Override
	public void doAction(ActionEvent e) throws Exception {
		model.setUiState(UIState.EDIT);
	}

	@Override
	protected boolean isActionEnable() {
		return model.getUiState() == UIState.NOT_EDIT;
	}
}
