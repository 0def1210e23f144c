// Stand-in for the host platform's string helper: null or blank is empty.
package nc.vo.jcom.lang;

import nc.vo.mmgp.util.MMStringUtil;

public class StringUtil {

	public static boolean isEmptyWithTrim(String value) {
		return MMStringUtil.isEmpty(value);
	}
}
