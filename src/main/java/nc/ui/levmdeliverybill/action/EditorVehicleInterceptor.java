/*
 * Blocks an action on a delivery bill unless the model's selected bill is in a usable state. The
 * framework calls beforeDoAction first, and a false result cancels the action after a warning
 * dialog parented on the bill form. The checks run in a fixed order: something is selected, the
 * bill is not void, weighing is not complete, and the bill is not both unmeasured and without a
 * card. The model and bill form are injected through the setters and must be set before any action
 * runs.
 */
package nc.ui.levmdeliverybill.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import nc.ui.mmgp.uif2.actions.interceptor.MMGPShowUpComponentInterceptor;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pubapp.uif2app.view.ShowUpableBillForm;
import nc.ui.uif2.model.AbstractAppModel;
import nc.vo.levm.levmdeliverybill.Fsendcardstatus;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillStatusEnum;

public class EditorVehicleInterceptor extends MMGPShowUpComponentInterceptor {


	private ShowUpableBillForm billForm;

	private AbstractAppModel model;
	
	
	public ShowUpableBillForm getBillForm() {
		return billForm;
	}

	public void setBillForm(ShowUpableBillForm billForm) {
		this.billForm = billForm;
	}

	public AbstractAppModel getModel() {
		return model;
	}

	public void setModel(AbstractAppModel model) {
		this.model = model;
	}

	@Override
	public boolean beforeDoAction(Action action, ActionEvent e) {
		if (getModel().getSelectedData() == null) {
			MessageDialog.showWarningDlg(getBillForm(), "提示", "请选中数据后再操作！");
			return false;
		}
		AggDeliveryBillVO aggvo = (AggDeliveryBillVO) getModel().getSelectedData();
		DeliveryBillHeadVO headvo = (DeliveryBillHeadVO) aggvo.getParentVO();
		int billstatus = headvo.getFstatusflag();
		if (DeliveryBillStatusEnum.BILLSTATUS_UNUSED.toIntValue() == billstatus) {
			MessageDialog.showWarningDlg(getBillForm(), "提示", "当前单据为作废态，不可使用此按钮！");
			return false;
		}
		if (headvo.getBiscompletemeam() != null && headvo.getBiscompletemeam().booleanValue()) {
			MessageDialog.showWarningDlg(getBillForm(), "提示", "当前单据已计量过磅，不可使用此按钮！");
			return false;
		}
		// An unmeasured bill passes only when a card has been sent: with Fsendcardstatus null or
		// NOSENDCARD it is blocked, and with any other card status it is allowed.
		if (DeliveryBillStatusEnum.BILLSTATUS_NOMEAM.toIntValue() == billstatus && (headvo.getFsendcardstatus() == null || Fsendcardstatus.NOSENDCARD.toIntValue() == headvo.getFsendcardstatus()
				.intValue())) {
			MessageDialog.showWarningDlg(getBillForm(), "提示", "当前单据未计量且未发卡，不可使用此按钮！");
			return false;
		}
		return true;
	}

	@Override
	public void afterDoActionSuccessed(Action action, ActionEvent e) {
		super.afterDoActionSuccessed(action, e);
	}
}
