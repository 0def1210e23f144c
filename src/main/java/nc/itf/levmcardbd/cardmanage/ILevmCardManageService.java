package nc.itf.levmcardbd.cardmanage;

import nc.vo.levmcardbd.cardmanage.CardManageVO;
import nc.vo.pub.BusinessException;

/**
 * 卡片管理服务
 */
public interface ILevmCardManageService {

	/**
	 * The card read at the operating point with that address; null when unknown.
	 */
	CardManageVO readCardAction(String cardID, String ip) throws BusinessException;

	CardManageVO queryCardManageVOByCardID(String cardID) throws BusinessException;
}
