/*
 * A card record read from SuperVO's attribute map under the key pk_card. It holds the card number,
 * its CardStatusEnum value in fstatusflag, and the vehicle and creation time, which take the
 * bill's vehicle and issue time when the card is issued.
 */
package nc.vo.levmcardbd.cardmanage;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDateTime;

/**
 * 卡片
 */
public class CardManageVO extends SuperVO {

	@Override
	public String getPKFieldName() {
		return "pk_card";
	}

	public String getVcardno() {
		return (String) getAttributeValue("vcardno");
	}

	public String getVehicle() {
		return (String) getAttributeValue("vehicle");
	}

	public UFDateTime getCreationtime() {
		return (UFDateTime) getAttributeValue("creationtime");
	}

	public Integer getFstatusflag() {
		return (Integer) getAttributeValue("fstatusflag");
	}
}
