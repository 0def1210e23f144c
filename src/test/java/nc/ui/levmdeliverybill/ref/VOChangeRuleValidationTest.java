/*
 * Checks that VOChangeRuleValidation.getValidation lets a selection of meter bills through when
 * their heads and rows agree, and lets an empty or null selection through. Each refusal case
 * builds two bills that differ in a single head or row attribute and expects a RuntimeException
 * with the matching message. Only a differing transaction type gets its own message; every other
 * difference expects the general one.
 */
package nc.ui.levmdeliverybill.ref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import nc.vo.levmmeambill.meambill.AggMeamBillVO;
import nc.vo.levmmeambill.meambill.MeamBillBodyVO;
import nc.vo.levmmeambill.meambill.MeamBillHeadVO;
import nc.vo.pub.lang.UFBoolean;

import org.junit.Test;

public class VOChangeRuleValidationTest {

	/**
	 * The general refusal message, expected for every differing attribute except vtrantypecode.
	 */
	private static final String REFUSED = "选择的单据不符合合单规则，请重新勾选！";

	/** A bill of org1 and transaction type T1 with one row of vehicle V1, measure type 1, out and receive orgs. */
	private static AggMeamBillVO bill() {
		MeamBillHeadVO head = new MeamBillHeadVO();
		head.setAttributeValue("pk_org", "org1");
		head.setAttributeValue("vtrantypecode", "T1");
		MeamBillBodyVO row = new MeamBillBodyVO();
		row.setAttributeValue("vehicle", "V1");
		row.setAttributeValue("measure_type", "1");
		row.setAttributeValue("pk_org_out", "out1");
		row.setAttributeValue("pk_org_receive", "in1");
		AggMeamBillVO bill = new AggMeamBillVO();
		bill.setParent(head);
		bill.setChildrenVO(new MeamBillBodyVO[] { row });
		return bill;
	}

	@Test
	public void mergeableAndEmptySelectionsPass() {
		AggMeamBillVO notReturned = bill();
		// The first bill leaves breturn_flag unset while this one sets it to false on the head and
		// "N" on the row. The pass below expects an unset flag to count as equal to a false one.
		notReturned.getParent().setAttributeValue("breturn_flag", new UFBoolean(false));
		notReturned.getChildrenVO()[0].setAttributeValue("breturn_flag", new UFBoolean("N"));
		VOChangeRuleValidation.getValidation(new AggMeamBillVO[] { bill(), notReturned });
		// An empty array and a null selection must both return without throwing.
		VOChangeRuleValidation.getValidation(new AggMeamBillVO[0]);
		VOChangeRuleValidation.getValidation(null);
	}

	@Test
	public void headRulesRefuseBillsThatDiffer() {
		assertRefused(REFUSED, true, "pk_org", "org2");
		assertRefused(REFUSED, true, "breturn_flag", UFBoolean.TRUE);
		assertRefused("选择的单据不符合合单规则:交易类型需要一致，请重新勾选！", true, "vtrantypecode", "T2");
	}

	@Test
	public void bodyRulesRefuseRowsThatDifferAcrossBills() {
		assertRefused(REFUSED, false, "vehicle", "V2");
		assertRefused(REFUSED, false, "breturn_flag", UFBoolean.TRUE);
		// Setting measure_type to null against the other bill's "1" must be refused, so a missing
		// value counts as different from a set one.
		assertRefused(REFUSED, false, "measure_type", null);
		assertRefused(REFUSED, false, "pk_org_out", "out2");
		assertRefused(REFUSED, false, "pk_org_receive", "in2");
	}

	/**
	 * Builds two bills from bill() and changes one attribute of the second, on its head when head
	 * is true and otherwise on its only row. For example, ("pk_org", "org2") yields bills of org1
	 * and org2. fail throws an AssertionError, which is not a RuntimeException, so a selection
	 * that wrongly passes is not swallowed by the catch.
	 */
	private static void assertRefused(String message, boolean head, String key, Object value) {
		AggMeamBillVO other = bill();
		(head ? other.getParent() : other.getChildrenVO()[0]).setAttributeValue(key, value);
		try {
			VOChangeRuleValidation.getValidation(new AggMeamBillVO[] { bill(), other });
			fail(key + " " + value);
		}
		catch (RuntimeException e) {
			// The exception message must match exactly. This tells the transaction-type rule apart
			// from the general rules.
			assertEquals(message, e.getMessage());
		}
	}
}
