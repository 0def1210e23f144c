/*
 * Toolbar action that writes the selected delivery bill to a card again through
 * DeliveryWriteCardAdapter. The action is enabled only when the model is not editing and a bill is
 * selected. A success message is shown both in a dialog and in the status bar.
 */
package nc.ui.levmdeliverybill.action;

import java.awt.event.ActionEvent;

import nc.ui.levmpub.card.DeliveryWriteCardAdapter;
import nc.ui.mmf.framework.action.ActionInitializer;
import nc.ui.mmgp.uif2.model.MMGPBillManageModel;
import nc.ui.mmgp.uif2.view.MMGPShowUpableBillForm;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.uif2.NCAction;
import nc.ui.uif2.ShowStatusBarMsgUtil;
import nc.ui.uif2.UIState;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.pub.BusinessException;

public class WriteCardAction extends NCAction {

  private static final long serialVersionUID = 1L;

  private MMGPBillManageModel model;

  private MMGPShowUpableBillForm billForm;

  public WriteCardAction() {
    // Registers the action under code writeCardAction with the label 补写卡.
    ActionInitializer.initializeAction(this, "writeCardAction", "补写卡");
  }

  public void doAction(ActionEvent e) throws Exception {
    AggDeliveryBillVO aggVO = (AggDeliveryBillVO) this.getModel().getSelectedData();
    if (null == aggVO)
      throw new BusinessException("没有选择数据！");

    // If the adapter throws a BusinessException, it propagates and neither success message is
    // shown.
    this.writeIcCard(aggVO);

    MessageDialog.showHintDlg(this.billForm, "提示", "散装控制信息补写成功！");

    ShowStatusBarMsgUtil.showStatusBarMsg("散装控制信息补写成功！", this.getModel().getContext());
  }

  private void writeIcCard(AggDeliveryBillVO aggVO) throws BusinessException {
    DeliveryWriteCardAdapter adapter = new DeliveryWriteCardAdapter();
    adapter.writeCardForDelivery(aggVO);
  }

  public void setBillForm(MMGPShowUpableBillForm billForm) {
    this.billForm = billForm;
  }

  public MMGPShowUpableBillForm getBillForm() {
    return this.billForm;
  }

  public MMGPBillManageModel getModel() {
    return this.model;
  }

  /**
   * Registering as a listener lets the action receive the model's events, such as state and
   * selection changes, which isActionEnable depends on.
   */
  public void setModel(MMGPBillManageModel model) {
    this.model = model;
    this.model.addAppEventListener(this);
  }

  @Override
  protected boolean isActionEnable() {
    return super.isActionEnable() && this.getModel().getUiState() == UIState.NOT_EDIT
        && this.getModel().getSelectedData() != null;
  }

}
