/*
 * Feeds ticked upstream AggMeamBillVO arrays through PfUtilClient.TICKED to reference add and 修订,
 * then checks what lands on the card. Reference add converts upstream rows into delivery rows and
 * opens ADD with the vehicle editable. 修订 rebuilds a carded, unweighed bill from its upstream rows
 * and keeps the head's identity, card and dates and the matching rows' keys. It then opens EDIT
 * with the vehicle locked, and saving stores the result. Ticks from bills of different orgs break
 * the merge rule and are refused.
 */
package nc.ui.levmdeliverybill.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import nc.ui.levmdeliverybill.NodeTestSupport;
import nc.ui.levmdeliverybill.ref.SourceRefDlg4EBEFor4EAB;
import nc.ui.levmdeliverybill.ref.SourceRefDlg4EBFFor4EAC;
import nc.ui.levmdeliverybill.ref.SourceRefDlg4EBGFor4EAB;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.pf.BillSourceVar;
import nc.ui.pub.pf.PfUtilClient;
import nc.ui.uif2.UIState;
import nc.vo.levm.levmdeliverybill.Fsendcardstatus;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillBodyVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillStatusEnum;
import nc.vo.levmmeambill.meambill.AggMeamBillVO;
import nc.vo.levmmeambill.meambill.MeamBillBodyVO;
import nc.vo.levmmeambill.meambill.MeamBillHeadVO;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFDouble;

import org.junit.Test;

/**
 * The reference dialogs, 参照新增 and 修订, through the business-flow client.
 */
public class ReferenceActionsTest extends NodeTestSupport {

	/** An upstream bill of the org with a row under each key, 5 available and -7 to send. */
	private static AggMeamBillVO upstream(String org, String... rowKeys) {
		// The row keys become the delivery rows' vsrcbillbid, which 修订 uses to match new rows to
		// old ones.
		MeamBillHeadVO head = new MeamBillHeadVO();
		head.setAttributeValue("pk_org", org);
		MeamBillBodyVO[] rows = new MeamBillBodyVO[rowKeys.length];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new MeamBillBodyVO();
			rows[i].setPrimaryKey(rowKeys[i]);
			rows[i].setAttributeValue("ncanusenum", new UFDouble("5"));
			rows[i].setAttributeValue("nshouldsendnum", new UFDouble("-7"));
		}
		AggMeamBillVO bill = new AggMeamBillVO();
		bill.setParent(head);
		bill.setChildrenVO(rows);
		return bill;
	}

	@Test
	public void referenceDialogsLoadTheirBeanFiles() {
		BillSourceVar var = new BillSourceVar();
		// Each dialog must keep the very BillSourceVar it is given inside its reference context.
		assertSame(var, new SourceRefDlg4EBEFor4EAB(null, var).getRefContext().getRefInfo().getBillSrcVar());
		assertSame(var, new SourceRefDlg4EBFFor4EAC(null, var).getRefContext().getRefInfo().getBillSrcVar());
		assertSame(var, new SourceRefDlg4EBGFor4EAB(null, var).getRefContext().getRefInfo().getBillSrcVar());
	}

	@Test
	public void referenceDialogRefusesTicksThatBreakAMergeRule() {
		// org1 and org2 differ, so the merge rule is broken; nothing reaches the form and the
		// model stays NOT_EDIT.
		PfUtilClient.TICKED.add(new AggMeamBillVO[] { upstream("org1", "a"), upstream("org2", "b") });
		click("refAdd4EBEAction");
		assertEquals("选择的单据不符合合单规则，请重新勾选！", lastDialog());
		assertNull(billForm.getValue());
		assertEquals(UIState.NOT_EDIT, model.getUiState());
	}

	@Test
	public void referenceAddPutsTheConvertedBillOnTheCard() {
		// On the 4EAC node an upstream 4EBF row becomes a delivery row in which -7 comes out as 7,
		// the used amount as 0 and the available amount as 5.
		open("4EAC");
		PfUtilClient.TICKED.add(new AggMeamBillVO[] { upstream("org1", "s1") });
		click("refAdd4EBFAction");
		AggDeliveryBillVO bill = (AggDeliveryBillVO) billForm.getValue();
		DeliveryBillBodyVO row = (DeliveryBillBodyVO) bill.getChildrenVO()[0];
		assertEquals("4EAC", head(bill).getVbilltypecode());
		assertEquals("4EBF", row.getVsrcbilltypecode());
		assertEquals("s1", row.getVsrcbillbid());
		assertEquals("7", row.getNshouldsendnum().toString());
		assertEquals("0", row.getNusednum().toString());
		assertEquals("5", row.getNcanusenum().toString());
		assertEquals(UIState.ADD, model.getUiState());
		// A bill made by reference leaves the vehicle editable.
		assertTrue(billForm.getBillCardPanel().getHeadItem("vvehicle").isEnabled());
	}

	/** A bill with a card, not weighed, with rows from the upstream rows s1 and s2. */
	private static AggDeliveryBillVO billWithCard() {
		AggDeliveryBillVO bill = newBill();
		DeliveryBillHeadVO head = head(bill);
		head.setFsendcardstatus(Fsendcardstatus.SENDCARD.toIntValue());
		// Marker values such as vcardid-old show whether 修订 keeps the old head values.
		for (String key : new String[] { "vcardid", "vprocessstatus", "ctransway" }) {
			head.setAttributeValue(key, key + "-old");
		}
		head.setAttributeValue("dbilldate", new UFDate("2026-01-02"));
		head.setAttributeValue("dmakedate", new UFDate("2026-01-03"));
		head.setAttributeValue("billmaketime", new UFDateTime("2026-01-03 08:00:00.000"));
		DeliveryBillBodyVO[] rows = new DeliveryBillBodyVO[2];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new DeliveryBillBodyVO();
			rows[i].setAttributeValue("vsrcbilltypecode", "4EBE");
			rows[i].setAttributeValue("vsrcbillbid", "s" + (i + 1));
			rows[i].setAttributeValue("nnum", new UFDouble("3"));
		}
		bill.setChildrenVO(rows);
		return bill;
	}

	@Test
	public void reviseRebuildsTheBillFromItsUpstreamBillsAndSaves() {
		AggDeliveryBillVO old = select(billWithCard());
		// Rows s1, s2 and s3 come from two org1 bills, so the merge rule holds; s1 and s2 match
		// old rows and s3 is new.
		PfUtilClient.TICKED.add(new AggMeamBillVO[] { upstream("org1", "s1"), upstream("org1", "s2", "s3") });
		click("reviseAction");
		AggDeliveryBillVO revised = (AggDeliveryBillVO) billForm.getValue();
		for (String key : new String[] { "pk_delivery", "vbillcode", "vvehicle", "vcardid", "dsendcardtime", "fsendcardstatus",
				"vprocessstatus", "ctransway", "fstatusflag", "ts", "dbilldate", "billmaketime", "dmakedate" }) {
			// Every listed head field must survive the rebuild, including the key, code, card,
			// issue state and time, ts and dates.
			assertEquals(key, head(old).getAttributeValue(key), head(revised).getAttributeValue(key));
		}
		assertEquals("Y", head(revised).getAttributeValue("bisreviseflag").toString());
		DeliveryBillBodyVO[] rows = (DeliveryBillBodyVO[]) revised.getChildrenVO();
		// Row s2 keeps the old row's key and ts, while s3 has no key.
		assertEquals(old.getChildrenVO()[1].getPrimaryKey(), rows[1].getPrimaryKey());
		assertEquals(old.getChildrenVO()[1].getAttributeValue("ts"), rows[1].getTs());
		assertNull(rows[2].getPrimaryKey());
		// The matched row's available amount adds back its old nnum, 5 + 3 = 8; the new row has
		// only the upstream 5.
		assertEquals("8", rows[1].getNcanusenum().toString());
		assertEquals("5", rows[2].getNcanusenum().toString());
		assertEquals(UIState.EDIT, model.getUiState());
		// 修订 locks the vehicle, as DeliveryFileProcess does with isRevise true.
		assertFalse(billForm.getBillCardPanel().getHeadItem("vvehicle").isEnabled());
		click("saveAction");
		assertEquals(UIState.NOT_EDIT, model.getUiState());
		assertEquals(3, selected().getChildrenVO().length);
		// Saving stores all three rows and brings back the server's ts.
		assertEquals(SERVER.queryTs(head(old).getPk_delivery()), head(selected()).getTs());
	}

	@Test
	public void reviseRefusesMeteredBillsAndBillsWithoutUpstreamAndKeepsTheCardOnCancel() {
		// A voided bill, a weighed one and one without an issued card share one message, and a row
		// without a source type gets another. With nothing ticked, the action quits without any
		// dialog.
		head(select(billWithCard())).setFstatusflag(DeliveryBillStatusEnum.BILLSTATUS_UNUSED.toIntValue());
		assertNotRevised("只有没有计量完成的单据可以使用此按钮！");
		head(select(billWithCard())).setAttributeValue("biscompletemeam", UFBoolean.TRUE);
		assertNotRevised("只有没有计量完成的单据可以使用此按钮！");
		select(newBill());
		assertNotRevised("只有没有计量完成的单据可以使用此按钮！");
		select(billWithCard()).getChildrenVO()[0].setAttributeValue("vsrcbilltypecode", null);
		assertNotRevised("没有上游单据信息，不能使用此按钮！");
		select(billWithCard());
		assertNotRevised(null);
	}

	private void assertNotRevised(String message) {
		Object shown = billForm.getValue();
		// Cleared first, so a silent cancel shows up as a null last dialog.
		MessageDialog.SHOWN.clear();
		click("reviseAction");
		assertEquals(message, lastDialog());
		assertSame(shown, billForm.getValue());
		assertEquals(UIState.NOT_EDIT, model.getUiState());
	}
}
