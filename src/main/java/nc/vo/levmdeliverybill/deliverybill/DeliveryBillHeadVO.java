/*
 * Head of a delivery or receipt notice, stored in SuperVO's attribute map keyed by pk_delivery.
 * Each getter casts the stored value, so every attribute must hold the type its getter returns.
 * The card actions read and write the card number, issue state, issue time and ts here, and the
 * status and flag fields decide which actions the bill allows.
 */
package nc.vo.levmdeliverybill.deliverybill;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;

/**
 * 提货/收货通知单表头
 */
public class DeliveryBillHeadVO extends SuperVO {

	@Override
	public String getPKFieldName() {
		return "pk_delivery";
	}

	public String getPk_delivery() {
		return (String) getAttributeValue("pk_delivery");
	}

	public void setPk_delivery(String pk_delivery) {
		setAttributeValue("pk_delivery", pk_delivery);
	}

	public String getVbillcode() {
		return (String) getAttributeValue("vbillcode");
	}

	public void setVbillcode(String vbillcode) {
		setAttributeValue("vbillcode", vbillcode);
	}

	public String getVbilltype() {
		return (String) getAttributeValue("vbilltype");
	}

	public String getVbilltypecode() {
		return (String) getAttributeValue("vbilltypecode");
	}

	public String getVvehicle() {
		return (String) getAttributeValue("vvehicle");
	}

	public void setVvehicle(String vvehicle) {
		setAttributeValue("vvehicle", vvehicle);
	}

	/**
	 * Empty until a card is issued; 补写卡 refuses a bill whose value is empty and one whose value
	 * differs from the card on the reader.
	 */
	public String getVcardid() {
		return (String) getAttributeValue("vcardid");
	}

	public void setVcardid(String vcardid) {
		setAttributeValue("vcardid", vcardid);
	}

	/**
	 * Holds DeliveryBillStatusEnum codes; with BILLSTATUS_UNUSED the tests see 发卡, 修改车牌号 and 修订
	 * all refuse the bill.
	 */
	public Integer getFstatusflag() {
		return (Integer) getAttributeValue("fstatusflag");
	}

	public void setFstatusflag(Integer fstatusflag) {
		setAttributeValue("fstatusflag", fstatusflag);
	}

	public Integer getFsendcardstatus() {
		return (Integer) getAttributeValue("fsendcardstatus");
	}

	public void setFsendcardstatus(Integer fsendcardstatus) {
		setAttributeValue("fsendcardstatus", fsendcardstatus);
	}

	/**
	 * Set when the card is issued; the issue test expects ts, the server's ts and the card's
	 * creationtime all to equal it.
	 */
	public UFDateTime getDsendcardtime() {
		return (UFDateTime) getAttributeValue("dsendcardtime");
	}

	public void setDsendcardtime(UFDateTime dsendcardtime) {
		setAttributeValue("dsendcardtime", dsendcardtime);
	}

	public UFBoolean getBiscompletemeam() {
		return (UFBoolean) getAttributeValue("biscompletemeam");
	}

	public UFBoolean getBiseditvehicle() {
		return (UFBoolean) getAttributeValue("biseditvehicle");
	}

	public void setBisreviseflag(UFBoolean bisreviseflag) {
		setAttributeValue("bisreviseflag", bisreviseflag);
	}

	public String getVprocessstatus() {
		return (String) getAttributeValue("vprocessstatus");
	}

	public void setVprocessstatus(String vprocessstatus) {
		setAttributeValue("vprocessstatus", vprocessstatus);
	}

	public String getCtransway() {
		return (String) getAttributeValue("ctransway");
	}

	public void setCtransway(String ctransway) {
		setAttributeValue("ctransway", ctransway);
	}

	/**
	 * A bill ending 2000-01-01 is refused by 发卡 as outside its validity.
	 */
	public UFDate getDenddate() {
		return (UFDate) getAttributeValue("denddate");
	}

	public UFDate getDbilldate() {
		return (UFDate) getAttributeValue("dbilldate");
	}

	public UFDate getDmakedate() {
		return (UFDate) getAttributeValue("dmakedate");
	}

	public UFDateTime getBillmaketime() {
		return (UFDateTime) getAttributeValue("billmaketime");
	}

	/**
	 * Compared with the server's ts when a card is issued; an older client value such as
	 * 2000-01-01 00:00:00.000 makes 发卡 refuse the bill as changed by another user.
	 */
	public UFDateTime getTs() {
		return (UFDateTime) getAttributeValue("ts");
	}

	public void setTs(UFDateTime ts) {
		setAttributeValue("ts", ts);
	}
}
