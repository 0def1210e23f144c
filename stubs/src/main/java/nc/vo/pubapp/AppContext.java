// Stand-in for the host platform's client context: the business date is today.
package nc.vo.pubapp;

import java.time.LocalDate;

import nc.vo.pub.lang.UFDate;

public class AppContext {

	private static final AppContext INSTANCE = new AppContext();

	public static AppContext getInstance() {
		return INSTANCE;
	}

	public UFDate getBusiDate() {
		return new UFDate(LocalDate.now().toString());
	}
}
