/*
 * Writes a delivery bill's control data onto the bill's own card. The head must already hold a
 * card number equal to the number of the card on the reader; otherwise a BusinessException stops
 * the write before anything reaches the card.
 */
package nc.ui.levmpub.card;

import cardreader.CardReader;
import nc.ui.levmpub.card.util.CardConnectUtil;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillBodyVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.mmgp.util.MMStringUtil;
import nc.vo.pub.BusinessException;

/**
 * 提货通知单写卡：单据号、车号和各行数量写入单据的卡
 */
public class DeliveryWriteCardAdapter {

	public void writeCardForDelivery(AggDeliveryBillVO aggVO) throws BusinessException {
		DeliveryBillHeadVO headvo = (DeliveryBillHeadVO) aggVO.getParentVO();
		if (MMStringUtil.isEmpty(headvo.getVcardid())) {
			throw new BusinessException("当前单据未发卡，不能写卡！");
		}
		if (!headvo.getVcardid().equals(CardConnectUtil.getCardNum())) {
			throw new BusinessException("读卡器上的卡不是当前单据的卡！");
		}
		// The data is the bill code, the vehicle, then each row's nnum in row order, all joined by
		// semicolons; code TH1, vehicle V2 and one row of 30 give TH1;V2;30.
		StringBuilder data = new StringBuilder(headvo.getVbillcode()).append(';').append(headvo.getVvehicle());
		for (DeliveryBillBodyVO item : (DeliveryBillBodyVO[]) aggVO.getChildrenVO()) {
			data.append(';').append(item.getNnum());
		}
		CardReader.write(data.toString());
	}
}
