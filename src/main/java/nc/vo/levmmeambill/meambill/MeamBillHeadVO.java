/*
 * Head of an AggMeamBillVO keyed by pk_meambill; when two ticked bills differ in pk_org, the tests
 * see the merge rule broken.
 */
package nc.vo.levmmeambill.meambill;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

/**
 * 计量单表头
 */
public class MeamBillHeadVO extends SuperVO {

	@Override
	public String getPKFieldName() {
		return "pk_meambill";
	}

	public String getPk_org() {
		return (String) getAttributeValue("pk_org");
	}

	public UFBoolean getBreturn_flag() {
		return (UFBoolean) getAttributeValue("breturn_flag");
	}

	public String getVtrantypecode() {
		return (String) getAttributeValue("vtrantypecode");
	}
}
