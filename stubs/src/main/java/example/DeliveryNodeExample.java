// Example that plays the host platform: it opens the delivery-notice node (4EAB) from its bean
// file, puts a registered card and an unmetered bill made from the arguments (bill code, vehicle,
// card number) into the server stand-in, lays the card on the reader, selects the bill and clicks
// 发卡 (answering yes), 读卡 and 补写卡, printing every message.
package example;

import javax.swing.Action;

import nc.bs.framework.server.AppServer;
import nc.ui.mmgp.uif2.model.MMGPBillManageModel;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.uif2.NCAction;
import nc.vo.levm.levmdeliverybill.Fsendcardstatus;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillBodyVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillHeadVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillStatusEnum;
import nc.vo.pub.lang.UFDouble;
import nc.vo.pubapp.AppContext;

import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;

import cardreader.CardReader;

public class DeliveryNodeExample {

	public static void main(String[] args) throws Exception {
		DefaultListableBeanFactory node = openNode("4EAB");
		AppServer.getInstance().registerCard(args[2]);
		MMGPBillManageModel model = (MMGPBillManageModel) node.getBean("model");
		model.initModel(AppServer.getInstance().insert(unmeteredBill(args[0], args[1])));
		CardReader.lay(args[2]);
		MessageDialog.ANSWERS.add(MessageDialog.ID_YES);
		for (String name : new String[] { "extendCardAction", "readCardAction", "writeCardAction" }) {
			NCAction action = (NCAction) node.getBean(name);
			System.out.println("== " + action.getValue(Action.NAME));
			action.actionPerformed(null);
		}
		DeliveryBillHeadVO head = (DeliveryBillHeadVO) ((AggDeliveryBillVO) model.getSelectedData()).getParentVO();
		System.out.println("卡上内容: " + CardReader.getData());
		System.out.println("单据 " + head.getVbillcode() + ": 卡号 " + head.getVcardid() + ", 发卡状态 "
				+ head.getFsendcardstatus() + ", 发卡时间 " + head.getDsendcardtime());
	}

	/** The node of the bill type, from its bean file, with all its beans made. */
	public static DefaultListableBeanFactory openNode(String billType) {
		DefaultListableBeanFactory node = new DefaultListableBeanFactory();
		new XmlBeanDefinitionReader(node).loadBeanDefinitions("nc/ui/levmdeliverybill/config/deliverybill_" + billType + ".xml");
		node.preInstantiateSingletons();
		return node;
	}

	/** An unmetered delivery notice for the vehicle, valid to the business date, with a row of 30. */
	public static AggDeliveryBillVO unmeteredBill(String billCode, String vehicle) {
		DeliveryBillHeadVO head = new DeliveryBillHeadVO();
		head.setVbillcode(billCode);
		head.setVvehicle(vehicle);
		head.setAttributeValue("vbilltype", "4EAB");
		head.setAttributeValue("vbilltypecode", "4EAB");
		head.setAttributeValue("denddate", AppContext.getInstance().getBusiDate());
		head.setFstatusflag(DeliveryBillStatusEnum.BILLSTATUS_NOMEAM.toIntValue());
		head.setFsendcardstatus(Fsendcardstatus.NOSENDCARD.toIntValue());
		DeliveryBillBodyVO row = new DeliveryBillBodyVO();
		row.setAttributeValue("nnum", new UFDouble("30"));
		AggDeliveryBillVO bill = new AggDeliveryBillVO();
		bill.setParent(head);
		bill.setChildrenVO(new DeliveryBillBodyVO[] { row });
		return bill;
	}
}
