// Stand-in for the host platform's conversion-rate helper: a rate "a/b" turns num into num ÷ (a/b).
package nc.vo.pubapp.calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

import nc.vo.mmgp.util.MMStringUtil;
import nc.vo.pub.lang.UFDouble;

public class HslParseUtil {

	public static UFDouble hslDivUFDouble(String hsl, UFDouble num) {
		if (MMStringUtil.isEmpty(hsl) || num == null) {
			return num;
		}
		String[] rate = hsl.split("/");
		BigDecimal value = new BigDecimal(num.toString()).multiply(new BigDecimal(rate[1].trim()));
		return new UFDouble(value.divide(new BigDecimal(rate[0].trim()), 8, RoundingMode.HALF_UP));
	}
}
