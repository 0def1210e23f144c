// Stand-in for the host platform's decimal value, kept as a BigDecimal.
package nc.vo.pub.lang;

import java.math.BigDecimal;

public class UFDouble {

	public static final UFDouble ZERO_DBL = new UFDouble(BigDecimal.ZERO);

	private final BigDecimal value;

	public UFDouble(BigDecimal value) {
		this.value = value;
	}

	public UFDouble(String value) {
		this(new BigDecimal(value.trim()));
	}

	public UFDouble add(UFDouble other) {
		return new UFDouble(value.add(other.value));
	}

	public UFDouble abs() {
		return new UFDouble(value.abs());
	}

	@Override
	public String toString() {
		return value.stripTrailingZeros().toPlainString();
	}
}
