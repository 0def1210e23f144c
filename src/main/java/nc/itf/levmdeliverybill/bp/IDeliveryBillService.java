package nc.itf.levmdeliverybill.bp;

import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.pub.BusinessException;

/**
 * 提货通知单发卡服务
 */
public interface IDeliveryBillService {

	/**
	 * True while another bill of the vehicle holds an issued card and is not yet weighed.
	 */
	boolean queryInrecore(String vehicle) throws BusinessException;

	/**
	 * Issues the card to the bill and returns the bill's updated head.
	 */
	DeliveryBillHeadVO extendCard(AggDeliveryBillVO aggvo, String cardID, String ip) throws BusinessException;
}
