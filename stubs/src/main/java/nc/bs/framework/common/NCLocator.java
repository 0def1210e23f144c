// Stand-in for the host platform's service locator: every service is the application-server
// stand-in.
package nc.bs.framework.common;

import nc.bs.framework.server.AppServer;

public class NCLocator {

	private static final NCLocator INSTANCE = new NCLocator();

	public static NCLocator getInstance() {
		return INSTANCE;
	}

	public <T> T lookup(Class<T> type) {
		return type.cast(AppServer.getInstance());
	}
}
