// Stand-in for the card reader/writer at the weighing point: the card laid on it and what was
// written on it.
package cardreader;

public class CardReader {

	private static String cardNo;

	private static String data;

	public static void lay(String card) {
		cardNo = card;
		data = null;
	}

	public static String getCardNo() {
		return cardNo;
	}

	public static void write(String written) {
		data = written;
	}

	public static String getData() {
		return data;
	}
}
