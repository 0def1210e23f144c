package nc.vo.levmdeliverybill.deliverybill;

import nc.vo.pubapp.pattern.model.entity.bill.AbstractBill;

/**
 * 提货/收货通知单聚合VO
 */
public class AggDeliveryBillVO extends AbstractBill {
}
