// Stand-in for the host platform's message dialogs: each is printed and kept for the caller to
// read; a yes/no dialog takes the user's next queued answer, no when none is queued.
package nc.ui.pub.beans;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class MessageDialog {

	public static final int ID_YES = 4;

	public static final int ID_NO = 8;

	public static final List<String> SHOWN = new ArrayList<String>();

	public static final Queue<Integer> ANSWERS = new LinkedList<Integer>();

	public static void showWarningDlg(Component parent, String title, String msg) {
		show(title, msg);
	}

	public static void showHintDlg(Component parent, String title, String msg) {
		show(title, msg);
	}

	public static void showErrorDlg(Component parent, String title, String msg) {
		show(title, msg);
	}

	public static int showYesNoDlg(Component parent, String title, String msg) {
		show(title, msg);
		Integer answer = ANSWERS.poll();
		return answer == null ? ID_NO : answer;
	}

	private static void show(String title, String msg) {
		System.out.println("[" + title + "] " + msg);
		SHOWN.add(msg);
	}
}
