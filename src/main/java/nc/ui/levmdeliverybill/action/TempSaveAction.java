/*
 * Saves a delivery bill as a draft: it sets btempsaveflag and saves without the checks of the
 * normal save path. It is refused while the card is in vehicle-edit or revise mode. A new bill has
 * every body row marked NEW and goes to doAddSave. An edited bill is reduced against the selected
 * bill by ClientBillToServer and goes to doEditSave.
 */
package nc.ui.levmdeliverybill.action;

import java.awt.event.ActionEvent;

import nc.bs.uif2.BusinessExceptionAdapter;
import nc.bs.uif2.validation.ValidationException;
import nc.ui.mmgp.uif2.actions.MMGPSaveAction;
import nc.ui.mmgp.uif2.view.MMGPShowUpableBillForm;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.uif2.UIState;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillBodyVO;
import nc.vo.pub.VOStatus;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pubapp.pattern.exception.ExceptionUtils;
import nc.vo.pubapp.pattern.model.entity.bill.IBill;
import nc.vo.pubapp.pattern.model.transfer.bill.ClientBillToServer;

public class TempSaveAction extends MMGPSaveAction {

  private static final long serialVersionUID = 7457853736663422394L;

  public TempSaveAction() {
    this.setBtnName("暂存");
    this.setCode("tempSave");
  }

  @Override
  public void doAction(ActionEvent e) throws Exception {
    MMGPShowUpableBillForm billForm = (MMGPShowUpableBillForm) getEditor();
    // Ends any cell edit in progress so the edited value is in the card before the flags and data
    // are read.
    billForm.getBillCardPanel().stopEditing();
    // The head item's value is read as text and turned into a UFBoolean, so only a true value
    // blocks the action; null passes.
    if ((billForm.getBillCardPanel().getHeadItem("biseditvehicle").getValueObject() != null && (new UFBoolean(billForm
        .getBillCardPanel().getHeadItem("biseditvehicle").getValueObject().toString()))
        .booleanValue())) {
      MessageDialog.showWarningDlg((MMGPShowUpableBillForm) getEditor(), "提示", "点击修改车牌号按钮时，此按钮不可用！");
      return;
    }
    if ((billForm.getBillCardPanel().getHeadItem("bisreviseflag").getValueObject() != null && (new UFBoolean(billForm
        .getBillCardPanel().getHeadItem("bisreviseflag").getValueObject().toString()))
        .booleanValue())) {
      MessageDialog.showWarningDlg((MMGPShowUpableBillForm) getEditor(), "提示", "点击修订按钮时，此按钮不可用！");
      return;
    }
    Object value = getEditor().getValue();
    // 设置暂存标注
    setDefault(value);
    if (!(value instanceof IBill)) {
      super.doAction(e);
      return;
    }
    // 校验
    validate(value);
    IBill billVO = (IBill) value;
    ClientBillToServer<IBill> tool = new ClientBillToServer<IBill>();
    IBill[] clientVOs = new IBill[] {
      billVO
    };
    if (UIState.ADD == this.getModel().getUiState()) {
      DeliveryBillBodyVO[] items =
          (DeliveryBillBodyVO[]) ((AggDeliveryBillVO) clientVOs[0]).getChildrenVO();
      // In ADD state every body row is marked NEW so the add save inserts all of them.
      for (DeliveryBillBodyVO temp : items) {
        temp.setStatus(VOStatus.NEW);
      }
      doAddSave(value);
    }
    else {
      IBill[] oldVO = new IBill[] {
        (IBill) this.getModel().getSelectedData()
      };
      // Builds the reduced bill from the selected bill and the edited bill; only the first result
      // is saved.
      IBill[] lightVOs = tool.construct(oldVO, clientVOs);
      doEditSave(lightVOs[0]);
    }
    showSuccessInfo();
  }

  /**
   * Always enabled; the mode checks are made in doAction, not here.
   */
  protected boolean isActionEnable() {
    return true;
  }

  @Override
  protected void setDefault(Object value) {
    super.setDefault(value);
    if (!(value instanceof AggDeliveryBillVO)) {
      return;
    }
    AggDeliveryBillVO aggVO = (AggDeliveryBillVO) value;
    aggVO.getParentVO().setAttributeValue("btempsaveflag", UFBoolean.TRUE);

  }

  /**
   * Runs the card's validation formulas first, then the optional validation service. A
   * ValidationException from either is rethrown as a business exception.
   */
  protected void validate(Object value) {
    try {
      if (!((MMGPShowUpableBillForm) getEditor()).validateValue()) {
        ExceptionUtils.wrappBusinessException("验证公式校验出现错误，请检查");
      }
    }
    catch (ValidationException ex) {
      ExceptionUtils.wrappException(ex);
    }
    if (this.getValidationService() != null) {
      try {
        this.getValidationService().validate(value);
      }
      catch (ValidationException e) {
        throw new BusinessExceptionAdapter(e);
      }
    }
  }

}
