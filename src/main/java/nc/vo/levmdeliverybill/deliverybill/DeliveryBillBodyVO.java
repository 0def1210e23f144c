/*
 * One row of a delivery or receipt notice, stored in SuperVO's attribute map with pk_delivery_b as
 * its key. Each getter casts the stored value, so a value of another type put in with
 * setAttributeValue fails with a ClassCastException when it is read. vsrcbilltypecode and
 * vsrcbillbid name the upstream bill type and row the row came from, and 修订 matches new rows to
 * old ones on vsrcbillbid.
 */
package nc.vo.levmdeliverybill.deliverybill;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFDouble;

/**
 * 提货/收货通知单表体
 */
public class DeliveryBillBodyVO extends SuperVO {

	@Override
	public String getPKFieldName() {
		return "pk_delivery_b";
	}

	public String getPk_delivery_b() {
		return (String) getAttributeValue("pk_delivery_b");
	}

	public void setPk_delivery_b(String pk_delivery_b) {
		setAttributeValue("pk_delivery_b", pk_delivery_b);
	}

	public String getVsrcbilltypecode() {
		return (String) getAttributeValue("vsrcbilltypecode");
	}

	public String getVsrcbillbid() {
		return (String) getAttributeValue("vsrcbillbid");
	}

	public UFDouble getNnum() {
		return (UFDouble) getAttributeValue("nnum");
	}

	public UFDouble getNshouldsendnum() {
		return (UFDouble) getAttributeValue("nshouldsendnum");
	}

	public void setNshouldsendnum(UFDouble nshouldsendnum) {
		setAttributeValue("nshouldsendnum", nshouldsendnum);
	}

	public UFDouble getNusednum() {
		return (UFDouble) getAttributeValue("nusednum");
	}

	public void setNusednum(UFDouble nusednum) {
		setAttributeValue("nusednum", nusednum);
	}

	public UFDouble getNlockednum() {
		return (UFDouble) getAttributeValue("nlockednum");
	}

	public void setNlockednum(UFDouble nlockednum) {
		setAttributeValue("nlockednum", nlockednum);
	}

	/**
	 * After 修订 the tests expect this to be the upstream row's available amount plus the row's own
	 * earlier nnum: 5 + 3 = 8.
	 */
	public UFDouble getNcanusenum() {
		return (UFDouble) getAttributeValue("ncanusenum");
	}

	public void setNcanusenum(UFDouble ncanusenum) {
		setAttributeValue("ncanusenum", ncanusenum);
	}

	public UFDateTime getTs() {
		return (UFDateTime) getAttributeValue("ts");
	}

	public void setTs(UFDateTime ts) {
		setAttributeValue("ts", ts);
	}
}
