/*
 * Hands the bill model's inserts and updates to the server's IDeliveryBillMaintain. Each object is
 * cast to AggDeliveryBillVO, and the bill the server returns becomes the result.
 */
package nc.ui.levmdeliverybill.model;

import nc.bs.framework.common.NCLocator;
import nc.itf.levmdeliverybill.bp.IDeliveryBillMaintain;
import nc.ui.uif2.model.IAppModelService;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;

/**
 * The model's service: saves the bills through the server.
 */
public class DeliveryBillModelService implements IAppModelService {

	@Override
	public Object insert(Object object) throws Exception {
		return getMaintain().insert((AggDeliveryBillVO) object);
	}

	@Override
	public Object update(Object object) throws Exception {
		return getMaintain().update((AggDeliveryBillVO) object);
	}

	/**
	 * Looked up through NCLocator on every call, so the instance holds no service reference.
	 */
	private IDeliveryBillMaintain getMaintain() {
		return NCLocator.getInstance().lookup(IDeliveryBillMaintain.class);
	}
}
