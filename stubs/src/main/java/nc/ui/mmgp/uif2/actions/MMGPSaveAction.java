// Stand-in for the host platform's save button: the editor's value gets its defaults and is
// validated, then is added or saved as an edit through the model.
package nc.ui.mmgp.uif2.actions;

import java.awt.event.ActionEvent;

import nc.bs.uif2.validation.IValidationService;
import nc.ui.uif2.NCAction;
import nc.ui.uif2.ShowStatusBarMsgUtil;
import nc.ui.uif2.UIState;
import nc.ui.uif2.editor.IBillCardPanelEditor;
import nc.ui.uif2.model.AbstractAppModel;

public class MMGPSaveAction extends NCAction {

	private static final long serialVersionUID = 1L;

	private AbstractAppModel model;

	private IBillCardPanelEditor editor;

	private IValidationService validationService;

	public AbstractAppModel getModel() {
		return model;
	}

	public void setModel(AbstractAppModel model) {
		this.model = model;
		model.addAppEventListener(this);
	}

	public IBillCardPanelEditor getEditor() {
		return editor;
	}

	public void setEditor(IBillCardPanelEditor editor) {
		this.editor = editor;
	}

	public IValidationService getValidationService() {
		return validationService;
	}

	@Override
	public void doAction(ActionEvent e) throws Exception {
		Object value = getEditor().getValue();
		setDefault(value);
		validate(value);
		if (getModel().getUiState() == UIState.ADD) {
			doAddSave(value);
		}
		else {
			doEditSave(value);
		}
		showSuccessInfo();
	}

	protected void setDefault(Object value) {
	}

	protected void validate(Object value) throws Exception {
		if (getValidationService() != null) {
			getValidationService().validate(value);
		}
	}

	protected void doAddSave(Object value) throws Exception {
		getModel().add(value);
	}

	protected void doEditSave(Object value) throws Exception {
		getModel().update(value);
	}

	protected void showSuccessInfo() {
		ShowStatusBarMsgUtil.showStatusBarMsg("保存成功！", getModel().getContext());
	}

	@Override
	protected boolean isActionEnable() {
		return getModel().getUiState() != UIState.NOT_EDIT;
	}
}
