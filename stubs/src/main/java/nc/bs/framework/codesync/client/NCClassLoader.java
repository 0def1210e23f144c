// Stand-in for the host platform's class loader: the thread's context loader.
package nc.bs.framework.codesync.client;

public class NCClassLoader {

	public static ClassLoader getNCClassLoader() {
		return Thread.currentThread().getContextClassLoader();
	}
}
