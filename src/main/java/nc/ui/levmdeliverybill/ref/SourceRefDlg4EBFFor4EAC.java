/*
 * Follows the same flow as the other source reference dialogs in this package. A private Spring
 * bean factory is filled from the shared billref.xml and then from the path returned by
 * getRefBillInfoBeanPath. Its refInfo bean is placed into the reference context together with the
 * dialog and its bill source variables, and confirmation is gated by the merge-rule validation.
 */
package nc.ui.levmdeliverybill.ref;

import java.awt.Container;

import nc.bs.framework.codesync.client.NCClassLoader;
import nc.ui.pub.pf.BillSourceVar;
import nc.ui.pubapp.billref.src.RefInfo;
import nc.ui.pubapp.billref.src.view.SourceRefDlg;
import nc.vo.jcom.lang.StringUtil;
import nc.vo.levmmeambill.meambill.AggMeamBillVO;
import nc.vo.pubapp.pattern.exception.ExceptionUtils;

import org.springframework.beans.factory.BeanDefinitionStoreException;
import org.springframework.beans.factory.support.AbstractBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

public class SourceRefDlg4EBFFor4EAC extends SourceRefDlg {
	

	private static final long serialVersionUID = -1683169124043554352L;

	public SourceRefDlg4EBFFor4EAC(Container parent, BillSourceVar bsVar) {
		super(parent, bsVar);
	}

	public String getRefBillInfoBeanPath() {
		return "nc/ui/levmdeliverybill/config/refinfo_4EBFfor4EAB.xml";
	}

	
	@Override
	public void closeOK() {
	  AggMeamBillVO[] aggvos=(AggMeamBillVO[])getRefContext().getRefBill().getSelectVOs();
		VOChangeRuleValidation.getValidation(aggvos);
		super.closeOK();
	}

	protected void createFactory() {
		factory = new DefaultListableBeanFactory();
		XmlBeanDefinitionReader reader = new XmlBeanDefinitionReader((BeanDefinitionRegistry) factory);
		((AbstractBeanFactory) factory).setBeanClassLoader(NCClassLoader.getNCClassLoader());
		Resource resource = new ClassPathResource("nc/ui/levmdeliverybill/ref/billref.xml", NCClassLoader.getNCClassLoader());
		try {
			reader.loadBeanDefinitions(resource);
			if (!StringUtil.isEmptyWithTrim(getRefBillInfoBeanPath())) {
				Resource pluginResource = new ClassPathResource(getRefBillInfoBeanPath(), NCClassLoader.getNCClassLoader());
				try {
					reader.loadBeanDefinitions(pluginResource);
				}
				catch (BeanDefinitionStoreException ex) {
					ExceptionUtils.wrappException(ex);
				}
			}
			// This is called only after both definition files are read, so getBean("refInfo") sees
			// any override from the dialog-specific file; any exception from loading or wiring
			// goes to handleException.
			initContext();
		}
		catch (Exception e) {
			handleException(e);
		}
	}

	private void initContext() {
		getRefContext().setRefDialog(this);
		getRefContext().setRefInfo((RefInfo) factory.getBean("refInfo"));
		getRefContext().getRefInfo().setBillSrcVar(getBillSourceVar());
	}

}
