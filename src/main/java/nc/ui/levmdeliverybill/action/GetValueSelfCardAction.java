/*
 * Fills each body row's quantity from its available quantity and recomputes the secondary quantity
 * on the card form. doAction works on the form's current data, not the model selection, and stops
 * when the head is flagged for vehicle editing. isActionEnable turns the action off while the head
 * item bisctrlself holds a true value.
 */
package nc.ui.levmdeliverybill.action;

import java.awt.event.ActionEvent;

import nc.ui.mmf.framework.action.ActionInitializer;
import nc.ui.mmgp.uif2.model.MMGPBillManageModel;
import nc.ui.mmgp.uif2.view.MMGPShowUpableBillForm;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.uif2.NCAction;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillBodyVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.mmgp.util.MMArrayUtil;
import nc.vo.mmgp.util.MMNumUtil;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDouble;
import nc.vo.pubapp.calculator.HslParseUtil;

/**
 * 自动取数：将表体可用数量填入数量并计算辅数量
 */
@SuppressWarnings("restriction")
public class GetValueSelfCardAction extends NCAction {

	private static final long serialVersionUID = 1L;
	private MMGPBillManageModel model;

	private MMGPShowUpableBillForm billForm;

	public GetValueSelfCardAction() {
		ActionInitializer.initializeAction(this, "getValueSelfCardAction", "自动取数");
	}

	public void setModel(MMGPBillManageModel model) {
		this.model = model;
		this.model.addAppEventListener(this);
	}

	public MMGPBillManageModel getModel() {
		return this.model;
	}

	public void setBillForm(MMGPShowUpableBillForm billForm) {
		this.billForm = billForm;
	}

	public MMGPShowUpableBillForm getBillForm() {
		return this.billForm;
	}

	@Override
	public void doAction(ActionEvent e) throws Exception {
		// Nothing happens when the form holds no bill.
		if (this.billForm.getBillCardPanel().getBillData().getBillObjectByMetaData() == null) {
			return;
		}
		// Editing stops before the data is read, so a value still being typed in a cell is
		// included.
		this.billForm.getBillCardPanel().stopEditing();
		AggDeliveryBillVO aggvo = (AggDeliveryBillVO) this.billForm.getBillCardPanel().getBillData()
				.getBillObjectByMetaData();
		DeliveryBillHeadVO headvo = (DeliveryBillHeadVO) aggvo.getParentVO();
		// This action is refused while biseditvehicle is true on the head.
		if (headvo.getBiseditvehicle() != null && headvo.getBiseditvehicle().booleanValue()) {
			MessageDialog.showWarningDlg(getBillForm(), "提示", "点击修改车牌号按钮时，此按钮不可用！");
			return;
		}
		DeliveryBillBodyVO[] items = (DeliveryBillBodyVO[]) aggvo.getChildrenVO();
		if (MMArrayUtil.isNotEmpty(items)) {
			// The loop walks the panel's row count rather than the items array. The array only
			// decides whether any rows are handled.
			int rowcount = this.billForm.getBillCardPanel().getRowCount();
			for (int row = 0; row < rowcount; row++) {

				Object ncannum = this.billForm.getBillCardPanel().getBodyValueAt(row, "ncanusenum");
				// A missing or unparsable available quantity becomes zero, so a row with a null
				// ncanusenum gets nnum 0 and a derived nastnum from 0.
				UFDouble ncandeliverynum = MMNumUtil.objToUFDouble(ncannum) == null ? UFDouble.ZERO_DBL : MMNumUtil.objToUFDouble(ncannum);

				this.billForm.getBillCardPanel().setBodyValueAt(ncandeliverynum, row, "nnum");
				// The rate is passed as text, or null when the cell is empty, and HslParseUtil
				// derives nastnum from it together with the new nnum.
				String hsl = this.billForm.getBillCardPanel().getBodyValueAt(row, "nchangerate") == null ? null : this.billForm.getBillCardPanel().getBodyValueAt(row, "nchangerate")
						.toString();
				UFDouble nastnum = HslParseUtil.hslDivUFDouble(hsl, ncandeliverynum);
				this.billForm.getBillCardPanel().setBodyValueAt(nastnum, row, "nastnum");


				// The body formulas tied to nnum run after both quantities are set, so they see
				// the new values. The row state is changed afterwards.
				this.billForm.getBillCardPanel().execBodyFormula(row, "nnum");

				this.billForm.getBillCardPanel().getBillModel().setRowState(row, 2);
			}
		}
	}

	@Override
	protected boolean isActionEnable() {

		// A null bisctrlself leaves the action enabled. A value UFBoolean reads as true, such as
		// Y, disables it.
		if (this.getBillForm().getBillCardPanel().getHeadItem("bisctrlself").getValueObject() != null) {

			if (new UFBoolean(this.getBillForm().getBillCardPanel().getHeadItem(	"bisctrlself").getValueObject().toString()).booleanValue()) {
				return false;
			}
		}
		return true;
	}

}
