/*
 * Row of an upstream AggMeamBillVO, read from SuperVO's attribute map keyed by pk_meambill_b.
 * Reference add and 修订 turn these rows into delivery rows, and the row's primary key becomes the
 * delivery row's vsrcbillbid.
 */
package nc.vo.levmmeambill.meambill;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

/**
 * 计量单表体
 */
public class MeamBillBodyVO extends SuperVO {

	@Override
	public String getPKFieldName() {
		return "pk_meambill_b";
	}

	public String getVehicle() {
		return (String) getAttributeValue("vehicle");
	}

	public UFBoolean getBreturn_flag() {
		return (UFBoolean) getAttributeValue("breturn_flag");
	}

	public String getMeasure_type() {
		return (String) getAttributeValue("measure_type");
	}

	public String getPk_org_out() {
		return (String) getAttributeValue("pk_org_out");
	}

	public String getPk_org_receive() {
		return (String) getAttributeValue("pk_org_receive");
	}
}
