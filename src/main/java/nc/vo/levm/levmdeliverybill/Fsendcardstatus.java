/*
 * Card-issue state kept in a delivery head's fsendcardstatus: NOSENDCARD 0, SENDCARD 1.
 */
package nc.vo.levm.levmdeliverybill;

/**
 * 发卡状态
 */
public enum Fsendcardstatus {

	NOSENDCARD(0), SENDCARD(1);

	private final int value;

	Fsendcardstatus(int value) {
		this.value = value;
	}

	public int toIntValue() {
		return value;
	}
}
