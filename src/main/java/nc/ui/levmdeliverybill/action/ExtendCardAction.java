/*
 * Issues a card for the selected delivery bill. doAction checks the bill's version, validity date,
 * status and vehicle, and asks for confirmation when the delivery service reports the vehicle as
 * still inside. It then reads the card at the reader and checks it against the card service before
 * calling extendCard. The returned head replaces the one in the selected aggregate and goes
 * straight back to the model, followed by a status-bar and dialog hint.
 */
package nc.ui.levmdeliverybill.action;

import java.awt.event.ActionEvent;

import nc.bs.framework.common.NCLocator;
import nc.itf.levmcardbd.cardmanage.ILevmCardManageService;
import nc.itf.levmdeliverybill.bp.IDeliveryBillService;
import nc.ui.levmpub.card.util.CardConnectUtil;
import nc.ui.mmf.framework.action.ActionInitializer;
import nc.ui.mmgp.uif2.model.MMGPBillManageModel;
import nc.ui.mmgp.uif2.view.MMGPShowUpableBillForm;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.uif2.NCAction;
import nc.ui.uif2.ShowStatusBarMsgUtil;
import nc.ui.uif2.UIState;
import nc.util.levmpub.pub.MeamUtilCommon;
import nc.vo.levmcardbd.cardmanage.CardManageVO;
import nc.vo.levmcardbd.cardmanage.CardStatusEnum;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillStatusEnum;
import nc.vo.mmgp.util.MMStringUtil;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;
import nc.vo.pubapp.AppContext;
import nc.vo.pubapp.pattern.exception.ExceptionUtils;
import nc.vo.util.BDVersionValidationUtil;

/**
 * 发卡按钮
 */
@SuppressWarnings("restriction")
public class ExtendCardAction extends NCAction {

	private static final long serialVersionUID = 1L;
	private ILevmCardManageService cardService;
	private MMGPBillManageModel model;

	private MMGPShowUpableBillForm billForm;

	public ExtendCardAction() {
		ActionInitializer.initializeAction(this, "brushCardAction", "发       卡");
	}

	public void setModel(MMGPBillManageModel model) {
		this.model = model;
		// Registering here gives the action the model's events, so setModel must run before the
		// action is used.
		this.model.addAppEventListener(this);
	}
	
	
	public MMGPBillManageModel getModel() {
		return model;
	}

	public void setBillForm(MMGPShowUpableBillForm billForm) {
		this.billForm = billForm;
	}
	
	public MMGPShowUpableBillForm getBillForm() {
		return billForm;
	}


	@Override
	protected boolean isActionEnable() {
		// Card issuing is offered only while the form is not being edited.
		return model.getUiState() == UIState.NOT_EDIT;
	}

	@Override
	public void doAction(ActionEvent e) throws Exception {
		if(getModel().getSelectedData() == null){
			ExceptionUtils.wrappBusinessException("请选择一行数据进行发卡操作！");
		}
		AggDeliveryBillVO deliveryaggvo = (AggDeliveryBillVO) getModel().getSelectedData();
		DeliveryBillHeadVO headvo = (DeliveryBillHeadVO) deliveryaggvo.getParentVO();

		// The version check on the head runs first, so the later checks work on the head the user
		// sees in the model.
		BDVersionValidationUtil.validateObject(new Object[] { headvo });

		// The bill's end date is compared with the client's business date, not the clock. An end
		// date one day before the business date aborts the action.
		UFDate serverdate = AppContext.getInstance().getBusiDate();
			//提单号有效期验证
			if (headvo.getDenddate().before(serverdate)){
				throw new BusinessException("提货通知单不在有效期内,请确认单据正确性后进行延期处理!");
			}
		int billstatus = headvo.getFstatusflag();
		if (billstatus != (DeliveryBillStatusEnum.BILLSTATUS_NOMEAM.toIntValue())) {
			ExceptionUtils.wrappBusinessException("此按钮只有未计量状态可用！");
		}
		
		String vvehicle = headvo.getVvehicle();
		if( MMStringUtil.isEmpty(vvehicle))
		{
			ExceptionUtils.wrappBusinessException("单据上未指定车号，发卡失败！");
		}
		IDeliveryBillService service = NCLocator.getInstance().lookup(IDeliveryBillService.class);
		// A true result from queryInrecore for the vehicle number means the vehicle has not left,
		// so the user must confirm before a card is read.
		if (service.queryInrecore(vvehicle)) {
			int answer = MessageDialog.showYesNoDlg(getBillForm(), "提示", "此车没有出场，是否确认继续发卡？");
			// Any answer other than yes cancels without reading a card.
			if (answer != MessageDialog.ID_YES){
				return;
			}
		}
		
		String cardID = CardConnectUtil.getCardNum();
		// The card number comes from the reader, and the operating point's IP goes with it so the
		// card service reads the card in that context.
		String ip = MeamUtilCommon.getIPofOperatingPoint();
		CardManageVO cardvo = this.getCardService().readCardAction(cardID, ip);
		if (cardvo == null) {
			ExceptionUtils.wrappBusinessException("当前卡信息不存在！");
		}
		// Only a card in REGISTER status can be issued. Any other status is rejected as already
		// handed out.
		if (cardvo.getFstatusflag().intValue() != CardStatusEnum.REGISTER.toIntValue()) {
			ExceptionUtils.wrappBusinessException("此卡已发放，请完成该卡业务或直接退卡！");
		}
		
		// The server returns the updated head. Putting it into the same aggregate and calling
		// directlyUpdate refreshes the model without a new query.
		DeliveryBillHeadVO resulthvo = service.extendCard(deliveryaggvo,cardID,null);
		deliveryaggvo.setParent(resulthvo);
		getModel().directlyUpdate(deliveryaggvo);
		showHintMessage("发卡成功！");
	}

	private void showHintMessage(String msg) {
		ShowStatusBarMsgUtil.showStatusBarMsg(msg, getModel().getContext());
			MessageDialog.showHintDlg(getModel().getContext().getEntranceUI(), "提示", msg);
	}
	
	
	/**
	 * The service is looked up once and then cached for later calls.
	 */
	private ILevmCardManageService getCardService() {
		if (this.cardService == null) {
			this.cardService = NCLocator.getInstance().lookup(ILevmCardManageService.class);
		}
		return this.cardService;
	}
}
