/*
 * Clicks the card actions of a delivery node and checks both the selected bill and the server's
 * records. 发卡 writes the card number, issue state and issue time onto the head and marks the card
 * record. 读卡 replaces the list with the card's bill, 补写卡 copies control data onto the card, and
 * 修改车牌号 opens editing only for a carded bill that is neither voided nor weighed.
 */
package nc.ui.levmdeliverybill.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import nc.ui.levmdeliverybill.NodeTestSupport;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.uif2.UIState;
import nc.vo.levm.levmdeliverybill.Fsendcardstatus;
import nc.vo.levmcardbd.cardmanage.CardManageVO;
import nc.vo.levmcardbd.cardmanage.CardStatusEnum;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillStatusEnum;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;

import org.junit.Test;

import cardreader.CardReader;

/**
 * 发卡, 读卡, 补写卡 and the guard of 修改车牌号, clicked on the nodes.
 */
public class CardActionsTest extends NodeTestSupport {

	/**
	 * Status 0; the 发卡 and 修改车牌号 guards refuse a bill that holds it.
	 */
	private static final int UNUSED = DeliveryBillStatusEnum.BILLSTATUS_UNUSED.toIntValue();

	@Test
	public void extendCardIssuesTheCardToTheSelectedBill() throws Exception {
		select(newBill());
		String card = layCard();
		click("extendCardAction");
		DeliveryBillHeadVO head = head(selected());
		CardManageVO cardvo = SERVER.queryCardManageVOByCardID(card);
		assertEquals(card, head.getVcardid());
		assertEquals(Fsendcardstatus.SENDCARD.toIntValue(), head.getFsendcardstatus().intValue());
		// The issue time also becomes the new ts, equal to the server's, so the selected copy
		// stays current after issuing.
		assertEquals(head.getDsendcardtime(), head.getTs());
		assertEquals(SERVER.queryTs(head.getPk_delivery()), head.getTs());
		assertEquals(CardStatusEnum.SENDCARD.toIntValue(), cardvo.getFstatusflag().intValue());
		assertEquals(head.getVvehicle(), cardvo.getVehicle());
		assertEquals(head.getDsendcardtime(), cardvo.getCreationtime());
		// After issuing, the list's row 0, the selection and the form must all be one instance.
		assertSame(selected(), model.getData().get(0));
		assertSame(selected(), billForm.getValue());
		assertEquals("发卡成功！", lastDialog());
	}

	@Test
	public void extendCardRefusesWhatMayNotBeIssued() {
		head(select(newBill())).setAttributeValue("denddate", new UFDate("2000-01-01"));
		assertNotIssued(layCard(), "提货通知单不在有效期内,请确认单据正确性后进行延期处理!");
		head(select(newBill())).setFstatusflag(UNUSED);
		assertNotIssued(layCard(), "此按钮只有未计量状态可用！");
		head(select(newBill())).setVvehicle(null);
		assertNotIssued(layCard(), "单据上未指定车号，发卡失败！");
		select(newBill());
		// This number was never registered, so the card lookup finds no record.
		assertNotIssued("unknown", "当前卡信息不存在！");
		String issued = issueCard();
		select(newBill());
		assertNotIssued(issued, "此卡已发放，请完成该卡业务或直接退卡！");
		// Only the client copy gets the old ts, so it differs from the server's and the issue is
		// refused.
		head(select(newBill())).setTs(new UFDateTime("2000-01-01 00:00:00.000"));
		assertNotIssued(layCard(), "数据已被他人修改，请刷新后再操作！");
	}

	/**
	 * Lays the card and clicks 发卡, then expects the message as the last dialog and the head still
	 * without a card.
	 */
	private void assertNotIssued(String card, String message) {
		CardReader.lay(card);
		click("extendCardAction");
		assertEquals(message, lastDialog());
		assertNull(head(selected()).getVcardid());
	}

	@Test
	public void extendCardAsksFirstWhileTheVehicleHasNotLeft() throws Exception {
		String vehicle = head(select(newBill())).getVvehicle();
		issueCard();
		// The new bill takes the vehicle of a bill whose card is issued but not yet weighed. With
		// no answer queued the question counts as declined and the card stays REGISTER; a queued
		// ID_YES lets the second click issue the card.
		head(select(newBill())).setVvehicle(vehicle);
		String card = layCard();
		click("extendCardAction");
		assertEquals("此车没有出场，是否确认继续发卡？", lastDialog());
		assertNull(head(selected()).getVcardid());
		assertEquals(CardStatusEnum.REGISTER.toIntValue(), SERVER.queryCardManageVOByCardID(card).getFstatusflag().intValue());
		MessageDialog.ANSWERS.add(MessageDialog.ID_YES);
		click("extendCardAction");
		assertEquals(card, head(selected()).getVcardid());
	}

	@Test
	public void readCardShowsTheBillOfTheCardAlone() {
		String pk = head(select(newBill())).getPk_delivery();
		// The issued card stays on the reader, so 读卡 with another bill selected must bring back
		// only the first bill.
		issueCard();
		select(newBill());
		click("readCardAction");
		assertEquals(1, model.getData().size());
		assertEquals(pk, head(billForm.getValue()).getPk_delivery());
	}

	@Test
	public void readCardRefusesUnknownCardsCardsWithoutBillsAndBillsOfTheOtherNode() {
		CardReader.lay("unknown");
		click("readCardAction");
		assertEquals("当前卡片在系统中不存在！", lastDialog());
		layCard();
		click("readCardAction");
		assertEquals("未查询到符合条件的数据！", lastStatus());
		AggDeliveryBillVO receipt = newBill();
		// Setting the type to 4EAC puts the bill outside the 4EAB node, so 读卡 there reports the
		// other kind of notice instead.
		head(receipt).setAttributeValue("vbilltype", "4EAC");
		head(receipt).setAttributeValue("vbilltypecode", "4EAC");
		select(receipt);
		issueCard();
		model.initModel();
		click("readCardAction");
		assertEquals("未查询到符合条件的提货通知单数据！(可能存在收货通知单)", lastStatus());
		open("4EAC");
		select(newBill());
		issueCard();
		model.initModel();
		click("readCardAction");
		assertEquals("未查询到符合条件的收货通知单数据！(可能存在提货通知单)", lastStatus());
		assertTrue(model.getData().isEmpty());
	}

	@Test
	public void writeCardWritesTheControlDataOfTheBillOnItsCard() {
		select(newBill());
		issueCard();
		click("writeCardAction");
		DeliveryBillHeadVO head = head(selected());
		// newBill has one row of 30, so the card holds code;vehicle;30.
		assertEquals(head.getVbillcode() + ";" + head.getVvehicle() + ";30", CardReader.getData());
		assertEquals("散装控制信息补写成功！", lastDialog());
		assertEquals("散装控制信息补写成功！", lastStatus());
	}

	@Test
	public void writeCardRefusesNoSelectionNoCardAndAnotherCard() throws Exception {
		select(newBill());
		click("writeCardAction");
		assertEquals("当前单据未发卡，不能写卡！", lastDialog());
		issueCard();
		// A second card now lies on the reader, so the match fails and nothing is written.
		layCard();
		click("writeCardAction");
		assertEquals("读卡器上的卡不是当前单据的卡！", lastDialog());
		assertNull(CardReader.getData());
		model.initModel();
		try {
			((WriteCardAction) node.getBean("writeCardAction")).doAction(null);
			fail();
		}
		catch (BusinessException e) {
			assertEquals("没有选择数据！", e.getMessage());
		}
	}

	@Test
	public void editVehicleIsGuarded() {
		// The guards are hit in order: no selection, voided, weighed, then no card; only after a
		// card is issued does the model enter EDIT.
		click("editVehicleAction");
		assertEquals("请选中数据后再操作！", lastDialog());
		head(select(newBill())).setFstatusflag(UNUSED);
		assertEditRefused("当前单据为作废态，不可使用此按钮！");
		head(select(newBill())).setAttributeValue("biscompletemeam", UFBoolean.TRUE);
		assertEditRefused("当前单据已计量过磅，不可使用此按钮！");
		select(newBill());
		assertEditRefused("当前单据未计量且未发卡，不可使用此按钮！");
		issueCard();
		click("editVehicleAction");
		assertEquals(UIState.EDIT, model.getUiState());
	}

	private void assertEditRefused(String message) {
		click("editVehicleAction");
		assertEquals(message, lastDialog());
		assertEquals(UIState.NOT_EDIT, model.getUiState());
	}
}
