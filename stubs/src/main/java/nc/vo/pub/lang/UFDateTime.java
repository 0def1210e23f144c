// Stand-in for the host platform's time value, written yyyy-MM-dd HH:mm:ss.SSS; now unless given.
package nc.vo.pub.lang;

public class UFDateTime implements Comparable<UFDateTime> {

	private final String value;

	public UFDateTime() {
		this(String.format("%1$tF %1$tT.%1$tL", System.currentTimeMillis()));
	}

	public UFDateTime(String value) {
		this.value = value;
	}

	@Override
	public int compareTo(UFDateTime other) {
		return value.compareTo(other.value);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof UFDateTime && value.equals(other.toString());
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
