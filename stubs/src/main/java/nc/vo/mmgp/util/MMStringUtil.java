// Stand-in for the host platform's string helper: null or blank is empty.
package nc.vo.mmgp.util;

public class MMStringUtil {

	public static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}
}
