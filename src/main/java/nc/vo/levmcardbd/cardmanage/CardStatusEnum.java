/*
 * Card record state in fstatusflag: REGISTER 0 before the card is issued, SENDCARD 1 after.
 */
package nc.vo.levmcardbd.cardmanage;

/**
 * 卡状态
 */
public enum CardStatusEnum {

	REGISTER(0), SENDCARD(1);

	private final int value;

	CardStatusEnum(int value) {
		this.value = value;
	}

	public int toIntValue() {
		return value;
	}
}
