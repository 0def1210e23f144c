// Stand-in for the application server and its database: it keeps its own copies of the cards and
// the delivery bills, each bill with a ts that every save renews.
package nc.bs.framework.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import nc.itf.levmcardbd.cardmanage.ILevmCardManageService;
import nc.itf.levmdeliverybill.bp.IDeliveryBillMaintain;
import nc.itf.levmdeliverybill.bp.IDeliveryBillQueryService;
import nc.itf.levmdeliverybill.bp.IDeliveryBillService;
import nc.vo.levm.levmdeliverybill.Fsendcardstatus;
import nc.vo.levmcardbd.cardmanage.CardManageVO;
import nc.vo.levmcardbd.cardmanage.CardStatusEnum;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDateTime;

public class AppServer implements IDeliveryBillService, IDeliveryBillQueryService, ILevmCardManageService,
		IDeliveryBillMaintain {

	private static final AppServer INSTANCE = new AppServer();

	private final Map<String, CardManageVO> cards = new LinkedHashMap<String, CardManageVO>();

	private final Map<String, AggDeliveryBillVO> bills = new LinkedHashMap<String, AggDeliveryBillVO>();

	private int lastKey;

	public static AppServer getInstance() {
		return INSTANCE;
	}

	/** Registers a new card under its number. */
	public synchronized void registerCard(String cardNo) {
		CardManageVO card = new CardManageVO();
		card.setAttributeValue("vcardno", cardNo);
		card.setAttributeValue("fstatusflag", CardStatusEnum.REGISTER.toIntValue());
		cards.put(cardNo, card);
	}

	public synchronized UFDateTime queryTs(String pk) {
		AggDeliveryBillVO bill = bills.get(pk);
		return bill == null ? null : ((DeliveryBillHeadVO) bill.getParent()).getTs();
	}

	@Override
	public synchronized boolean queryInrecore(String vehicle) {
		for (AggDeliveryBillVO bill : bills.values()) {
			DeliveryBillHeadVO head = (DeliveryBillHeadVO) bill.getParent();
			if (vehicle.equals(head.getVvehicle()) && head.getFsendcardstatus() != null
					&& head.getFsendcardstatus() == Fsendcardstatus.SENDCARD.toIntValue()
					&& (head.getBiscompletemeam() == null || !head.getBiscompletemeam().booleanValue())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public synchronized DeliveryBillHeadVO extendCard(AggDeliveryBillVO aggvo, String cardID, String ip)
			throws BusinessException {
		AggDeliveryBillVO bill = stored(aggvo);
		DeliveryBillHeadVO head = (DeliveryBillHeadVO) bill.getParent();
		UFDateTime now = new UFDateTime();
		CardManageVO card = cards.get(cardID);
		card.setAttributeValue("fstatusflag", CardStatusEnum.SENDCARD.toIntValue());
		card.setAttributeValue("vehicle", head.getVvehicle());
		card.setAttributeValue("creationtime", now);
		head.setVcardid(cardID);
		head.setFsendcardstatus(Fsendcardstatus.SENDCARD.toIntValue());
		head.setDsendcardtime(now);
		head.setTs(now);
		return (DeliveryBillHeadVO) head.clone();
	}

	@Override
	public synchronized AggDeliveryBillVO queryDeliveryBillHeadVO(String vcardno, String vehicle,
			UFDateTime creationtime) {
		for (AggDeliveryBillVO bill : bills.values()) {
			DeliveryBillHeadVO head = (DeliveryBillHeadVO) bill.getParent();
			if (vcardno.equals(head.getVcardid()) && Objects.equals(vehicle, head.getVvehicle())
					&& Objects.equals(creationtime, head.getDsendcardtime())) {
				return (AggDeliveryBillVO) bill.clone();
			}
		}
		return null;
	}

	@Override
	public synchronized CardManageVO readCardAction(String cardID, String ip) {
		return queryCardManageVOByCardID(cardID);
	}

	@Override
	public synchronized CardManageVO queryCardManageVOByCardID(String cardID) {
		CardManageVO card = cards.get(cardID);
		return card == null ? null : (CardManageVO) card.clone();
	}

	@Override
	public synchronized AggDeliveryBillVO insert(AggDeliveryBillVO vo) {
		AggDeliveryBillVO bill = (AggDeliveryBillVO) vo.clone();
		bill.getParent().setPrimaryKey(String.valueOf(++lastKey));
		return save(bill);
	}

	@Override
	public synchronized AggDeliveryBillVO update(AggDeliveryBillVO vo) throws BusinessException {
		stored(vo);
		return save((AggDeliveryBillVO) vo.clone());
	}

	private AggDeliveryBillVO save(AggDeliveryBillVO bill) {
		UFDateTime now = new UFDateTime();
		bill.getParent().setAttributeValue("ts", now);
		for (SuperVO row : bill.getChildrenVO()) {
			if (row.getPrimaryKey() == null) {
				row.setPrimaryKey(String.valueOf(++lastKey));
			}
			row.setAttributeValue("ts", now);
		}
		bills.put(bill.getParent().getPrimaryKey(), bill);
		return (AggDeliveryBillVO) bill.clone();
	}

	private AggDeliveryBillVO stored(AggDeliveryBillVO vo) throws BusinessException {
		AggDeliveryBillVO bill = bills.get(vo.getParent().getPrimaryKey());
		if (bill == null) {
			throw new BusinessException("单据已被删除，请刷新后再操作！");
		}
		return bill;
	}
}
