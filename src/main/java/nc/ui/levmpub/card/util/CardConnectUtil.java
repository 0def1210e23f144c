package nc.ui.levmpub.card.util;

import cardreader.CardReader;

/**
 * 读卡器连接工具
 */
public class CardConnectUtil {

	/**
	 * The number of the card on the reader; null when there is none.
	 */
	public static String getCardNum() {
		return CardReader.getCardNo();
	}
}
