package nc.itf.levmdeliverybill.bp;

import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDateTime;

/**
 * 提货通知单查询服务
 */
public interface IDeliveryBillQueryService {

	/**
	 * The bill that holds the card, issued to the vehicle at that time; null when none.
	 */
	AggDeliveryBillVO queryDeliveryBillHeadVO(String vcardno, String vehicle, UFDateTime creationtime) throws BusinessException;
}
