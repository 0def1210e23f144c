/*
 * Checks 自动取数, which fills each row's quantities from its available amount, and 暂存, which inserts
 * a new bill or updates an edited one and marks it btempsaveflag Y. It also checks the head flags
 * that refuse or disable these actions.
 */
package nc.ui.levmdeliverybill.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import nc.ui.levmdeliverybill.NodeTestSupport;
import nc.ui.pub.bill.BillCardPanel;
import nc.ui.uif2.UIState;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillBodyVO;
import nc.vo.pub.VOStatus;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDouble;

import org.junit.Test;

/**
 * 自动取数 and 暂存 on the bill shown in the card.
 */
public class CardEditActionsTest extends NodeTestSupport {

	@Test
	public void autoFillTakesTheAvailableQuantities() {
		AggDeliveryBillVO bill = newBill();
		DeliveryBillBodyVO rated = (DeliveryBillBodyVO) bill.getChildrenVO()[0];
		rated.setNcanusenum(new UFDouble("12"));
		rated.setAttributeValue("nchangerate", "2/3");
		// The empty second row gets 0 for both quantities and row state 2.
		bill.setChildrenVO(new DeliveryBillBodyVO[] { rated, new DeliveryBillBodyVO() });
		select(bill);
		click("getValueSelfCardAction");
		BillCardPanel panel = billForm.getBillCardPanel();
		assertEquals("12", panel.getBodyValueAt(0, "nnum").toString());
		assertEquals("18", panel.getBodyValueAt(0, "nastnum").toString());
		assertEquals("0", panel.getBodyValueAt(1, "nnum").toString());
		assertEquals("0", panel.getBodyValueAt(1, "nastnum").toString());
		assertEquals(2, panel.getBillModel().getRowState(1).intValue());
	}

	@Test
	public void autoFillDoesNothingWithoutABillWhileEditingTheVehicleOrUnderSelfControl() {
		// With nothing selected the action shows no dialog.
		click("getValueSelfCardAction");
		assertTrue(lastDialog() == null);
		// With biseditvehicle TRUE the click is refused and the row keeps newBill's nnum of 30. A
		// head with bisctrlself Y disables the action, and a click then still leaves 30.
		head(select(newBill())).setAttributeValue("biseditvehicle", UFBoolean.TRUE);
		click("getValueSelfCardAction");
		assertEquals("点击修改车牌号按钮时，此按钮不可用！", lastDialog());
		assertEquals("30", billForm.getBillCardPanel().getBodyValueAt(0, "nnum").toString());
		AggDeliveryBillVO selfControlled = newBill();
		head(selfControlled).setAttributeValue("bisctrlself", "Y");
		select(selfControlled);
		assertFalse(((GetValueSelfCardAction) node.getBean("getValueSelfCardAction")).isEnabled());
		click("getValueSelfCardAction");
		assertEquals("30", billForm.getBillCardPanel().getBodyValueAt(0, "nnum").toString());
	}

	@Test
	public void tempSaveAddsTheNewBillAndUpdatesTheEditedOne() {
		// In ADD the save inserts: the head gets btempsaveflag Y, the row keeps status NEW but now
		// has a key, and ts matches the server's.
		model.setUiState(UIState.ADD);
		billForm.setValue(newBill());
		click("tempSaveAction");
		AggDeliveryBillVO saved = selected();
		assertEquals("Y", head(saved).getAttributeValue("btempsaveflag").toString());
		assertEquals(VOStatus.NEW, saved.getChildrenVO()[0].getStatus());
		assertNotNull(saved.getChildrenVO()[0].getPrimaryKey());
		assertEquals(SERVER.queryTs(head(saved).getPk_delivery()), head(saved).getTs());
		// In EDIT the save updates: the list still has one row, but it holds a new object with the
		// changed vehicle and the server's ts.
		model.setUiState(UIState.EDIT);
		head(saved).setVvehicle("B2");
		click("tempSaveAction");
		assertEquals(1, model.getData().size());
		assertFalse(saved == selected());
		assertEquals("B2", head(selected()).getVvehicle());
		assertEquals(SERVER.queryTs(head(saved).getPk_delivery()), head(selected()).getTs());
	}

	@Test
	public void tempSaveIsRefusedWhileEditingTheVehicleOrRevising() {
		assertNotSaved("biseditvehicle", "点击修改车牌号按钮时，此按钮不可用！");
		assertNotSaved("bisreviseflag", "点击修订按钮时，此按钮不可用！");
	}

	/**
	 * Sets the flag on a new bill in ADD state, then expects the message and an empty list, so
	 * nothing was stored.
	 */
	private void assertNotSaved(String flag, String message) {
		model.setUiState(UIState.ADD);
		AggDeliveryBillVO bill = newBill();
		head(bill).setAttributeValue(flag, UFBoolean.TRUE);
		billForm.setValue(bill);
		click("tempSaveAction");
		assertEquals(message, lastDialog());
		assertTrue(model.getData().isEmpty());
	}
}
