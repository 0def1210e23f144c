package nc.ui.levmdeliverybill;

import java.util.List;

import nc.bs.framework.server.AppServer;
import nc.ui.mmgp.uif2.model.MMGPBillManageModel;
import nc.ui.mmgp.uif2.view.MMGPShowUpableBillForm;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.pf.PfUtilClient;
import nc.ui.uif2.NCAction;
import nc.ui.uif2.ShowStatusBarMsgUtil;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;

import org.junit.Before;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

import cardreader.CardReader;
import example.DeliveryNodeExample;

/**
 * Opens a node from its bean file, as the host does, and keeps bills and cards in the server.
 */
public abstract class NodeTestSupport {

	protected static final AppServer SERVER = AppServer.getInstance();

	private static int next;

	protected DefaultListableBeanFactory node;

	protected MMGPBillManageModel model;

	protected MMGPShowUpableBillForm billForm;

	@Before
	public void openDeliveryNode() {
		open("4EAB");
	}

	protected void open(String billType) {
		node = DeliveryNodeExample.openNode(billType);
		model = (MMGPBillManageModel) node.getBean("model");
		billForm = (MMGPShowUpableBillForm) node.getBean("billForm");
		MessageDialog.SHOWN.clear();
		MessageDialog.ANSWERS.clear();
		ShowStatusBarMsgUtil.SHOWN.clear();
		PfUtilClient.TICKED.clear();
	}

	protected static String unique(String prefix) {
		return prefix + ++next;
	}

	/** An unmetered delivery notice of a vehicle of its own, valid to the business date. */
	protected static AggDeliveryBillVO newBill() {
		return DeliveryNodeExample.unmeteredBill(unique("TH"), unique("V"));
	}

	/** Stores the bill in the server and selects the stored bill. */
	protected AggDeliveryBillVO select(AggDeliveryBillVO bill) {
		model.initModel(SERVER.insert(bill));
		return selected();
	}

	protected AggDeliveryBillVO selected() {
		return (AggDeliveryBillVO) model.getSelectedData();
	}

	/** A new registered card, laid on the reader. */
	protected static String layCard() {
		String card = unique("C");
		SERVER.registerCard(card);
		CardReader.lay(card);
		return card;
	}

	/** Issues a new card to the selected bill through 发卡, and returns the card's number. */
	protected String issueCard() {
		String card = layCard();
		click("extendCardAction");
		return card;
	}

	protected void click(String action) {
		((NCAction) node.getBean(action)).actionPerformed(null);
	}

	protected static DeliveryBillHeadVO head(Object bill) {
		return (DeliveryBillHeadVO) ((AggDeliveryBillVO) bill).getParentVO();
	}

	protected static String lastDialog() {
		return last(MessageDialog.SHOWN);
	}

	protected static String lastStatus() {
		return last(ShowStatusBarMsgUtil.SHOWN);
	}

	private static String last(List<String> shown) {
		return shown.isEmpty() ? null : shown.get(shown.size() - 1);
	}
}
