package nc.util.levmpub.pub;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * 计量公共工具
 */
public class MeamUtilCommon {

	/**
	 * The address of this operating point, the machine the client runs on.
	 */
	public static String getIPofOperatingPoint() throws UnknownHostException {
		return InetAddress.getLocalHost().getHostAddress();
	}
}
