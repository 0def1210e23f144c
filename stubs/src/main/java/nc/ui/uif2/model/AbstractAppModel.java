// Stand-in for the host platform's model: its bills, the selected one, the UI state, the context
// and the service that saves; each change is told to the listeners.
package nc.ui.uif2.model;

import java.util.ArrayList;
import java.util.List;

import nc.ui.uif2.AppEventListener;
import nc.ui.uif2.UIState;
import nc.vo.pubapp.pattern.model.entity.bill.AbstractBill;
import nc.vo.uif2.LoginContext;

public abstract class AbstractAppModel {

	public static final String SELECTION_CHANGED = "selectionChanged";

	private final List<AppEventListener> listeners = new ArrayList<AppEventListener>();

	private final List<Object> data = new ArrayList<Object>();

	private Object selectedData;

	private UIState uiState = UIState.NOT_EDIT;

	private LoginContext context;

	private IAppModelService service;

	public void addAppEventListener(AppEventListener listener) {
		listeners.add(listener);
	}

	protected void fireEvent(String event) {
		for (AppEventListener listener : listeners) {
			listener.handleEvent(event);
		}
	}

	public List<Object> getData() {
		return data;
	}

	public Object getSelectedData() {
		return selectedData;
	}

	protected void setSelectedData(Object selectedData) {
		this.selectedData = selectedData;
		fireEvent(SELECTION_CHANGED);
	}

	public UIState getUiState() {
		return uiState;
	}

	public void setUiState(UIState uiState) {
		this.uiState = uiState;
		fireEvent("uiStateChanged");
	}

	public LoginContext getContext() {
		return context;
	}

	public void setContext(LoginContext context) {
		this.context = context;
	}

	public void setService(IAppModelService service) {
		this.service = service;
	}

	/** Saves a new bill through the service, lists it and selects it. */
	public void add(Object object) throws Exception {
		Object saved = service.insert(object);
		data.add(saved);
		setUiState(UIState.NOT_EDIT);
		setSelectedData(saved);
	}

	/** Saves an edited bill through the service. */
	public void update(Object object) throws Exception {
		directlyUpdate(service.update(object));
		setUiState(UIState.NOT_EDIT);
	}

	/** Puts the bill in the place of the listed bill with its key, and selects it. */
	public void directlyUpdate(Object object) {
		String key = ((AbstractBill) object).getParent().getPrimaryKey();
		for (int i = 0; i < data.size(); i++) {
			if (key.equals(((AbstractBill) data.get(i)).getParent().getPrimaryKey())) {
				data.set(i, object);
			}
		}
		setSelectedData(object);
	}
}
