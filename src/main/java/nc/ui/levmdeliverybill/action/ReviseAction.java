/*
 * Lets the user revise a delivery bill that is not fully metered by re-referencing its upstream
 * bills. doAction checks the bill on the card, opens the reference dialog through PfUtilClient,
 * and merges the converted bills into one. createNewVO then carries the old bill's keys, status
 * and timestamps onto the result so that it replaces the existing bill. Both the source bill type
 * and the current bill type are read from the card, so a bill must already be shown in the editor
 * before the action runs.
 */
package nc.ui.levmdeliverybill.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nc.itf.uap.pf.busiflow.PfButtonClickContext;
import nc.ui.levmdeliverybill.ref.VOChangeRuleValidation;
import nc.ui.mmgp.uif2.model.MMGPBillManageModel;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.pf.PfUtilClient;
import nc.ui.pubapp.uif2app.actions.AbstractReferenceAction;
import nc.ui.pubapp.uif2app.view.ShowUpableBillForm;
import nc.ui.uif2.UIState;
import nc.ui.uif2.editor.IBillCardPanelEditor;
import nc.ui.uif2.model.AbstractAppModel;
import nc.vo.levm.levmdeliverybill.Fsendcardstatus;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillBodyVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillStatusEnum;
import nc.vo.levmmeambill.meambill.AggMeamBillVO;
import nc.vo.mmgp.util.MMArrayUtil;
import nc.vo.mmgp.util.MMStringUtil;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pubapp.pattern.exception.ExceptionUtils;
import nc.vo.uif2.LoginContext;

public class ReviseAction extends AbstractReferenceAction {

  private static final long serialVersionUID = 336254907611274145L;

  /**
   * Card editor that supplies the current bill and receives the revised one; it is cast to
   * ShowUpableBillForm for dialogs.
   */
  private IBillCardPanelEditor editor;

  private AbstractAppModel model;

  public IBillCardPanelEditor getEditor() {
    return this.editor;
  }

  public AbstractAppModel getModel() {
    return this.model;
  }

  public void setEditor(IBillCardPanelEditor editor) {
    this.editor = editor;
  }

  /**
   * Registering this action as a listener lets it receive the model's events.
   */
  public void setModel(AbstractAppModel model) {
    this.model = model;
    model.addAppEventListener(this);
  }

  public void doAction(ActionEvent e) throws Exception {
    ((MMGPBillManageModel) getModel()).fireShowEditorEvent();
    // A null selection stops here, before the card contents are read as a bill.
    if (this.getModel().getSelectedData() == null) {
      MessageDialog.showWarningDlg((ShowUpableBillForm) getEditor(), "提示", "请选中数据后再操作！");
      return;
    }
    AggDeliveryBillVO oldaggvo =
        (AggDeliveryBillVO) getEditor().getBillCardPanel().getBillData().getBillObjectByMetaData();
    DeliveryBillHeadVO headvo = (DeliveryBillHeadVO) oldaggvo.getParentVO();
    // The checks below block the bill if it is unused, if biscompletemeam is true, or if it is not
    // metered and its card is unsent or has no card status; any other bill goes on to the
    // reference dialog.
    int billstatus = headvo.getFstatusflag();
    // 只有未计量完成的单据才能修订
    if (DeliveryBillStatusEnum.BILLSTATUS_UNUSED.toIntValue() == billstatus
        || (headvo.getBiscompletemeam() != null && headvo.getBiscompletemeam().booleanValue())
        || (DeliveryBillStatusEnum.BILLSTATUS_NOMEAM.toIntValue() == billstatus
            && (headvo.getFsendcardstatus() == null || Fsendcardstatus.NOSENDCARD.toIntValue() == headvo
                .getFsendcardstatus().intValue()))) {
      MessageDialog.showWarningDlg((ShowUpableBillForm) getEditor(), "提示", "只有没有计量完成的单据可以使用此按钮！");

    } else {
      // 记录上游单据
      this.setSourceBillType(getSrcRefBillType());
      // Opens the reference dialog and blocks until it closes; the results are then read from
      // PfUtilClient's static state.
      PfUtilClient.childButtonClickedNew(createPfButtonClickContext());
      // 参照窗口确定关闭后继续
      if (PfUtilClient.isCloseOK()) {
        // 获取参照的上游单据
        AggMeamBillVO[] aggvos = (AggMeamBillVO[]) PfUtilClient.getRetOldVos();
        // 校验VO转换规则
        VOChangeRuleValidation.getValidation(aggvos);
        // 获取转换后的送货单
        AggDeliveryBillVO[] vos = (AggDeliveryBillVO[]) PfUtilClient.getRetVos();
        if (MMArrayUtil.isEmpty(vos)) {
          return;
        }
        // Only the first converted bill is kept; the rows of every converted bill, including the
        // first, are appended to it in order.
        AggDeliveryBillVO aggvo = vos[0];
        if (aggvo != null) {
          // 合并所有送货单表体
          List<DeliveryBillBodyVO> bodylist = new ArrayList<DeliveryBillBodyVO>();
          for (AggDeliveryBillVO temp : vos) {
            Collections.addAll(bodylist,
                (DeliveryBillBodyVO[]) temp.getChildrenVO());
          }
          aggvo.setChildrenVO(bodylist.toArray(new DeliveryBillBodyVO[0]));
          // EDIT state is set before the value is loaded, so the card is editable when the revised
          // bill appears.
          this.getModel().setUiState(UIState.EDIT);
          getEditor().getBillCardPanel().getHeadItem("vvehicle").setEnabled(false);
          aggvo = createNewVO(aggvo, oldaggvo);
          this.getEditor().setValue(aggvo);
          DeliveryFileProcess.setEditorProcess((ShowUpableBillForm) getEditor(), true);
          // The converted bill carries its own dates, so the bill date, make time and make date of
          // the bill being revised are written back after setValue.
          getEditor().getBillCardPanel().getHeadItem("dbilldate").setValue(headvo.getDbilldate());
          getEditor().getBillCardPanel().getTailItem("billmaketime").setValue(headvo.getBillmaketime());
          getEditor().getBillCardPanel().getTailItem("dmakedate").setValue(headvo.getDmakedate());
        }
        else {
          throw new BusinessException();
        }

      }
    }
  }

  /**
   * Takes the header keys from the old bill, flags the result as a revision, and pairs body rows
   * by position so that existing rows keep their keys. Returns the same aggvo it was given.
   */
  private AggDeliveryBillVO createNewVO(AggDeliveryBillVO aggvo, AggDeliveryBillVO oldaggvo) {
    DeliveryBillHeadVO newheadvo = (DeliveryBillHeadVO) aggvo.getParent();
    DeliveryBillHeadVO oldheadvo = (DeliveryBillHeadVO) oldaggvo.getParent();
    newheadvo.setPk_delivery(oldheadvo.getPk_delivery());
    newheadvo.setVbillcode(oldheadvo.getVbillcode());
    newheadvo.setVvehicle(oldheadvo.getVvehicle());
    newheadvo.setVcardid(oldheadvo.getVcardid());
    newheadvo.setDsendcardtime(oldheadvo.getDsendcardtime());
    newheadvo.setFsendcardstatus(oldheadvo.getFsendcardstatus());
    newheadvo.setVprocessstatus(oldheadvo.getVprocessstatus());
    newheadvo.setCtransway(oldheadvo.getCtransway());
    // Marks the bill as revised; TempSaveAction refuses to run while this flag is set.
    newheadvo.setBisreviseflag(UFBoolean.TRUE);
    newheadvo.setFstatusflag(oldheadvo.getFstatusflag());
    newheadvo.setTs(oldheadvo.getTs());
    int rowcount = 0;
    DeliveryBillBodyVO[] newitems = (DeliveryBillBodyVO[]) aggvo.getChildrenVO();
    DeliveryBillBodyVO[] olditems = (DeliveryBillBodyVO[]) oldaggvo.getChildrenVO();
    // Only the overlapping rows are paired, up to the shorter array's length. For example, with 3
    // new rows and 2 old rows, rows 0 and 1 get the old keys and ts, and row 2 stays without a
    // key.
    if (newitems.length >= olditems.length) {
      rowcount = olditems.length;
    }
    else {
      rowcount = newitems.length;
    }
    for (int i = 0; i < rowcount; i++) {
      newitems[i].setPk_delivery_b(olditems[i].getPk_delivery_b());
      newitems[i].setTs(olditems[i].getTs());
    }
    // For each new row, the nnum of every old row with the same non-empty vsrcbillbid is added to
    // ncanusenum. For example, ncanusenum 10 and one matching old row with nnum 4 gives 14; two
    // matching old rows both add.
    for (DeliveryBillBodyVO newitem : newitems) {
      for (DeliveryBillBodyVO olditem : olditems) {
        if (!MMStringUtil.isEmpty(newitem.getVsrcbillbid()) && !MMStringUtil.isEmpty(olditem.getVsrcbillbid())
            && newitem.getVsrcbillbid().equals(olditem.getVsrcbillbid())) {
          newitem.setNcanusenum(newitem.getNcanusenum().add(olditem.getNnum()));
        }
      }
    }
    return aggvo;
  }

  private PfButtonClickContext createPfButtonClickContext() {
    PfButtonClickContext context = new PfButtonClickContext();
    context.setParent(this.getModel().getContext().getEntranceUI());
    context.setSrcBillType(getSrcRefBillType());
    context.setPk_group(this.getModel().getContext().getPk_group());
    context.setUserId(getModel().getContext().getPk_loginUser());
    context.setCurrBilltype(getBillType());
    context.setUserObj(getLoginContext());
    context.setSrcBillId(null);
    context.setBusiTypes(getBusitypes());
    context.setTransTypes(getTranstypes());
    // -1 is passed unchanged as the classify mode.
    context.setClassifyMode(-1);
    return context;
  }

  /**
   * Reads the source bill type from the first body row only, so the bill is expected to have at
   * least one row. An empty code is reported through wrappBusinessException.
   */
  protected String getSrcRefBillType() {
    AggDeliveryBillVO aggvo =
        (AggDeliveryBillVO) getEditor().getBillCardPanel().getBillData().getBillObjectByMetaData();
    DeliveryBillBodyVO[] bodyvos = (DeliveryBillBodyVO[]) aggvo.getChildrenVO();
    if (MMStringUtil.isEmpty(bodyvos[0].getVsrcbilltypecode())) {
      ExceptionUtils.wrappBusinessException("没有上游单据信息，不能使用此按钮！");
    }
    return bodyvos[0].getVsrcbilltypecode();
  }

  protected String getBillType() {
    AggDeliveryBillVO aggvo =
        (AggDeliveryBillVO) getEditor().getBillCardPanel().getBillData().getBillObjectByMetaData();
    DeliveryBillHeadVO headvo = (DeliveryBillHeadVO) aggvo.getParentVO();
    return headvo.getVbilltypecode();
  }

  public LoginContext getLoginContext() {
    return getModel().getContext();
  }

}
