// Stand-in for the host platform's business-flow client. It opens the reference dialog that the
// bill-type registry (billtype.properties) names for the source and current bill types, gives it
// the upstream bills the user ticks (queued by the caller; none queued cancels), lets its closeOK
// decide, then converts the ticked bills into bills of the current type.
package nc.ui.pub.pf;

import java.awt.Container;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;

import nc.bs.framework.codesync.client.NCClassLoader;
import nc.itf.uap.pf.busiflow.PfButtonClickContext;
import nc.ui.pubapp.billref.src.view.SourceRefDlg;
import nc.vo.pub.SuperVO;
import nc.vo.pubapp.pattern.model.entity.bill.AbstractBill;

public class PfUtilClient {

	public static final Queue<Object[]> TICKED = new LinkedList<Object[]>();

	private static boolean closeOK;

	private static Object[] retOldVos;

	private static Object[] retVos;

	public static void childButtonClickedNew(PfButtonClickContext context) throws Exception {
		closeOK = false;
		retOldVos = retVos = null;
		Properties registry = new Properties();
		registry.load(NCClassLoader.getNCClassLoader().getResourceAsStream("billtype.properties"));
		String src = context.getSrcBillType(), curr = context.getCurrBilltype();
		SourceRefDlg dlg;
		try {
			dlg = (SourceRefDlg) Class.forName(registry.getProperty(src + "." + curr))
					.getConstructor(Container.class, BillSourceVar.class).newInstance(context.getParent(), new BillSourceVar());
		}
		catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
		Object[] ticked = TICKED.poll();
		if (ticked == null) {
			return;
		}
		dlg.getRefContext().getRefBill().setSelectVOs(ticked);
		dlg.closeOK();
		closeOK = dlg.isClosedOK();
		retOldVos = ticked;
		String[] classes = registry.getProperty(curr).split(",");
		Class<?> billClass = Class.forName(classes[0]), headClass = Class.forName(classes[1]), rowClass = Class.forName(classes[2]);
		retVos = (Object[]) Array.newInstance(billClass, ticked.length);
		for (int i = 0; i < ticked.length; i++) {
			AbstractBill from = (AbstractBill) ticked[i];
			SuperVO[] fromRows = from.getChildrenVO();
			AbstractBill bill = (AbstractBill) billClass.newInstance();
			bill.setParent(copy(from.getParent(), headClass));
			bill.getParent().setAttributeValue("vbilltype", curr);
			bill.getParent().setAttributeValue("vbilltypecode", curr);
			SuperVO[] rows = (SuperVO[]) Array.newInstance(rowClass, fromRows.length);
			for (int row = 0; row < rows.length; row++) {
				rows[row] = copy(fromRows[row], rowClass);
				rows[row].setAttributeValue("vsrcbilltypecode", src);
				rows[row].setAttributeValue("vsrcbillbid", fromRows[row].getPrimaryKey());
			}
			bill.setChildrenVO(rows);
			retVos[i] = bill;
		}
	}

	/** A VO of the class with the same-named attributes of the source VO. */
	private static SuperVO copy(SuperVO from, Class<?> type) throws Exception {
		SuperVO to = (SuperVO) type.newInstance();
		for (Map.Entry<String, Object> value : from.getAttributeValues().entrySet()) {
			to.setAttributeValue(value.getKey(), value.getValue());
		}
		return to;
	}

	public static boolean isCloseOK() {
		return closeOK;
	}

	public static Object[] getRetOldVos() {
		return retOldVos;
	}

	public static Object[] getRetVos() {
		return retVos;
	}
}
