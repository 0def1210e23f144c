// Stand-in for the host platform's number helper: a value as a UFDouble, null when blank.
package nc.vo.mmgp.util;

import nc.vo.pub.lang.UFDouble;

public class MMNumUtil {

	public static UFDouble objToUFDouble(Object value) {
		if (value == null || value instanceof UFDouble) {
			return (UFDouble) value;
		}
		return MMStringUtil.isEmpty(value.toString()) ? null : new UFDouble(value.toString());
	}
}
