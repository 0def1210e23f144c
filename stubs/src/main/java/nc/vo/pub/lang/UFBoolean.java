// Stand-in for the host platform's boolean value: "Y" or "true" read as true, shown as Y or N.
package nc.vo.pub.lang;

public class UFBoolean {

	public static final UFBoolean TRUE = new UFBoolean(true);

	private final boolean value;

	public UFBoolean(boolean value) {
		this.value = value;
	}

	public UFBoolean(String value) {
		this("Y".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value));
	}

	public boolean booleanValue() {
		return value;
	}

	@Override
	public String toString() {
		return value ? "Y" : "N";
	}
}
