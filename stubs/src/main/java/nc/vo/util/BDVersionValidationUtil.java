// Stand-in for the host platform's version check: a VO whose ts is older than the server's copy
// is refused.
package nc.vo.util;

import nc.bs.framework.server.AppServer;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDateTime;

public class BDVersionValidationUtil {

	public static void validateObject(Object[] vos) throws BusinessException {
		for (Object vo : vos) {
			UFDateTime ts = (UFDateTime) ((SuperVO) vo).getAttributeValue("ts");
			UFDateTime serverTs = AppServer.getInstance().queryTs(((SuperVO) vo).getPrimaryKey());
			if (serverTs != null && (ts == null || ts.compareTo(serverTs) < 0)) {
				throw new BusinessException("数据已被他人修改，请刷新后再操作！");
			}
		}
	}
}
