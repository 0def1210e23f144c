/*
 * Adjusts bills that are pushed from an upstream reference into a new delivery bill. Before the
 * default transfer logic fills the form, it replaces every null body quantity with zero and every
 * negative one with its absolute value. Afterwards, DeliveryFileProcess sets up the editor with
 * false, where ReviseAction passes true.
 */
package nc.ui.levmdeliverybill.action;

import nc.ui.pub.bill.BillCardPanel;
import nc.ui.pubapp.billref.dest.DefaultBillDataLogic;
import nc.ui.pubapp.uif2app.view.ShowUpableBillForm;
import nc.ui.uif2.model.AbstractAppModel;
import nc.vo.levmdeliverybill.deliverybill.AggDeliveryBillVO;
import nc.vo.levmdeliverybill.deliverybill.DeliveryBillBodyVO;
import nc.vo.mmgp.util.MMArrayUtil;
import nc.vo.pub.lang.UFDouble;

public class TransferBillDataLogic extends DefaultBillDataLogic {

  private AbstractAppModel model = null;

  public AbstractAppModel getModel() {
    return model;
  }

  public void setModel(AbstractAppModel model) {
    this.model = model;
  }

  @Override
  public void doTransferAddLogic(Object selectedData) {
    // The quantities are normalized on the VO before super fills the card, so the card shows the
    // adjusted values.
    ctrlBodyNum(selectedData);
    super.doTransferAddLogic(selectedData);
    contractLink();
    DeliveryFileProcess.setEditorProcess((ShowUpableBillForm) getBillForm(), false);
  }

  private void contractLink() {
    BillCardPanel panel = getBillForm().getBillCardPanel();
    int rowcount = panel.getRowCount();
    if (0 == rowcount) {
      return;
    }
    Integer[] rows = new Integer[rowcount];
    for (int i = 0; i < panel.getRowCount(); i++) {
      rows[i] = i;
    }
  }

  // 表体数量取绝对值，空值置零
  private void ctrlBodyNum(Object selectedData) {
    // The selected data is expected to be an AggDeliveryBillVO. For example, nshouldsendnum -5
    // becomes 5, and a null nlockednum becomes zero.
    AggDeliveryBillVO aggvo = (AggDeliveryBillVO) selectedData;
    DeliveryBillBodyVO[] items = (DeliveryBillBodyVO[]) aggvo.getChildrenVO();
    if (MMArrayUtil.isNotEmpty(items)) {
      for (DeliveryBillBodyVO temp : items) {
        temp.setNshouldsendnum(temp.getNshouldsendnum() == null ? UFDouble.ZERO_DBL : temp
            .getNshouldsendnum().abs());
        temp.setNusednum(temp.getNusednum() == null ? UFDouble.ZERO_DBL : temp.getNusednum()
            .abs());
        temp.setNlockednum(temp.getNlockednum() == null ? UFDouble.ZERO_DBL : temp.getNlockednum()
            .abs());
        temp.setNcanusenum(temp.getNcanusenum() == null ? UFDouble.ZERO_DBL : temp.getNcanusenum()
            .abs());
      }
    }
  }
}
