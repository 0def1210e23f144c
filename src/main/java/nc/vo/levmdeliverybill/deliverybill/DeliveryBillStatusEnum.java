/*
 * Delivery head status codes for fstatusflag, read as ints through toIntValue: BILLSTATUS_UNUSED
 * 0, BILLSTATUS_NOMEAM 1.
 */
package nc.vo.levmdeliverybill.deliverybill;

/**
 * 单据状态
 */
public enum DeliveryBillStatusEnum {

	BILLSTATUS_UNUSED(0), BILLSTATUS_NOMEAM(1);

	private final int value;

	DeliveryBillStatusEnum(int value) {
		this.value = value;
	}

	public int toIntValue() {
		return value;
	}
}
