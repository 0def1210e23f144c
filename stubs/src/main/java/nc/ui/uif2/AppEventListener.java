// Stand-in for the host platform's listener of a model's events.
package nc.ui.uif2;

public interface AppEventListener {

	void handleEvent(String event);
}
