// Stand-in for the host platform's date value, written yyyy-MM-dd.
package nc.vo.pub.lang;

public class UFDate {

	private final String value;

	public UFDate(String value) {
		this.value = java.time.LocalDate.parse(value).toString();
	}

	public boolean before(UFDate other) {
		return value.compareTo(other.value) < 0;
	}

	@Override
	public String toString() {
		return value;
	}
}
