package nc.vo.levmmeambill.meambill;

import nc.vo.pubapp.pattern.model.entity.bill.AbstractBill;

/**
 * 计量单聚合VO
 */
public class AggMeamBillVO extends AbstractBill {
}
