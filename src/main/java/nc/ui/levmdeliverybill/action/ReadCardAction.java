/*
 * Reads a card at the reader and opens the delivery bill bound to it. doAction gets the card
 * number, loads the card record, and queries the bill by the card's number, vehicle and creation
 * time. The bill's type code is then checked against the configured billType before the editor is
 * shown and the model is loaded with that single bill. Every lookup that finds nothing ends with a
 * status-bar message or a business exception and leaves the model unchanged.
 */
package nc.ui.levmdeliverybill.action;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

import nc.bs.framework.common.NCLocator;
import nc.itf.levmcardbd.cardmanage.ILevmCardManageService;
import nc.itf.levmdeliverybill.bp.IDeliveryBillQueryService;
import nc.ui.levmpub.card.util.CardConnectUtil;
import nc.ui.mmgp.uif2.model.MMGPBillManageModel;
import nc.ui.mmgp.uif2.view.MMGPShowUpableBillForm;
import nc.ui.uif2.NCAction;
import nc.ui.uif2.ShowStatusBarMsgUtil;
import nc.ui.uif2.UIState;
import nc.vo.levmcardbd.cardmanage.CardManageVO;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.pubapp.pattern.exception.ExceptionUtils;

/**
 * 读卡按钮，根据卡信息查询并显示对应单据
 */
@SuppressWarnings("restriction")
public class ReadCardAction extends NCAction {

	private static final long serialVersionUID = 1L;
	private ILevmCardManageService cardService;
	private MMGPBillManageModel model;

	private MMGPShowUpableBillForm billForm;
	
	private String billType;

	/**
	 * Sets the button name, code and a Ctrl+R accelerator directly instead of using
	 * ActionInitializer.
	 */
	public ReadCardAction() {
		super();
		setBtnName("读卡");
		setCode("ReadCardAction");
		// Ctrl+R, matching the tooltip.
		putValue(
				Action.ACCELERATOR_KEY,
				KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
		putValue(Action.SHORT_DESCRIPTION, "读卡(Ctrl+R)");
	}

	public void setModel(MMGPBillManageModel model) {
		this.model = model;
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
		// Reading a card is allowed only outside edit mode, so loading a bill never replaces
		// unsaved edits.
		return model.getUiState() == UIState.NOT_EDIT;
	}

	@Override
	public void doAction(ActionEvent e) throws Exception {
		String cardID = CardConnectUtil.getCardNum();
		CardManageVO cardManageVO = this.getCardService().queryCardManageVOByCardID(cardID);
		if (cardManageVO == null) {
			ExceptionUtils.wrappBusinessException("当前卡片在系统中不存在！");
		}
		
		
		IDeliveryBillQueryService deliveryService = NCLocator.getInstance().lookup(IDeliveryBillQueryService.class);
		// The bill is matched on three card fields together: card number, vehicle and card
		// creation time.
		AggDeliveryBillVO aggDeliveryBillVO = deliveryService.queryDeliveryBillHeadVO(cardManageVO.getVcardno(), cardManageVO.getVehicle(), cardManageVO.getCreationtime());
		if(aggDeliveryBillVO == null){
		    ShowStatusBarMsgUtil.showStatusBarMsg("未查询到符合条件的数据！", getModel().getContext());
		    return;
		}
		DeliveryBillHeadVO billHeadVO = (DeliveryBillHeadVO) aggDeliveryBillVO.getParentVO();
		
		if(billHeadVO.getVbilltype() ==null){
			ShowStatusBarMsgUtil.showStatusBarMsg("卡查询对应的单据的单据类型为空！", getModel().getContext());
			return;
		}
		// Only the configured types 4EAB and 4EAC reject a bill of another type. For example, a
		// 4EAC bill read while billType is 4EAB ends with the message that a receipt notice may
		// exist instead.
		if(!billHeadVO.getVbilltypecode().equals(getBillType()) && getBillType().equals("4EAB")){
			ShowStatusBarMsgUtil.showStatusBarMsg("未查询到符合条件的提货通知单数据！(可能存在收货通知单)", getModel().getContext());
			return;
		}
		if(!billHeadVO.getVbilltypecode().equals(getBillType()) && getBillType().equals("4EAC")){
			ShowStatusBarMsgUtil.showStatusBarMsg("未查询到符合条件的收货通知单数据！(可能存在提货通知单)", getModel().getContext());
			return;
		}
		
		// The editor is shown first and then the model is reset to hold only the bill found.
		getModel().fireShowEditorEvent();
		this.model.initModel(aggDeliveryBillVO);
	}
	
	
	private ILevmCardManageService getCardService() {
		if (this.cardService == null) {
			this.cardService = NCLocator.getInstance().lookup(ILevmCardManageService.class);
		}
		return this.cardService;
	}

	/**
	 * billType is injected by configuration and compared with the bill's vbilltypecode. A value
	 * other than the two codes lets bills of any type through.
	 */
	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}
}
