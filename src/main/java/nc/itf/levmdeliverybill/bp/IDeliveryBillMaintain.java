/*
 * Saves delivery bill aggregates on the server: insert for a new bill, update for a changed one,
 * each returning the stored bill.
 */
package nc.itf.levmdeliverybill.bp;

import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.pub.BusinessException;

/**
 * 提货通知单保存服务
 */
public interface IDeliveryBillMaintain {

	AggDeliveryBillVO insert(AggDeliveryBillVO vo) throws BusinessException;

	AggDeliveryBillVO update(AggDeliveryBillVO vo) throws BusinessException;
}
