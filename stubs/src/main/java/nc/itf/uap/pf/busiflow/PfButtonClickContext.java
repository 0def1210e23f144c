// Stand-in for the host platform's context of a click that takes upstream bills.
package nc.itf.uap.pf.busiflow;

import java.awt.Container;
import java.util.List;

public class PfButtonClickContext {

	private Container parent;

	private String srcBillType;

	private String currBilltype;

	private String pk_group;

	private String userId;

	private Object userObj;

	private String srcBillId;

	private List<String> busiTypes;

	private List<String> transTypes;

	private int classifyMode;

	public Container getParent() {
		return parent;
	}

	public void setParent(Container parent) {
		this.parent = parent;
	}

	public String getSrcBillType() {
		return srcBillType;
	}

	public void setSrcBillType(String srcBillType) {
		this.srcBillType = srcBillType;
	}

	public String getCurrBilltype() {
		return currBilltype;
	}

	public void setCurrBilltype(String currBilltype) {
		this.currBilltype = currBilltype;
	}

	public void setPk_group(String pk_group) {
		this.pk_group = pk_group;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserObj(Object userObj) {
		this.userObj = userObj;
	}

	public void setSrcBillId(String srcBillId) {
		this.srcBillId = srcBillId;
	}

	public void setBusiTypes(List<String> busiTypes) {
		this.busiTypes = busiTypes;
	}

	public void setTransTypes(List<String> transTypes) {
		this.transTypes = transTypes;
	}

	public void setClassifyMode(int classifyMode) {
		this.classifyMode = classifyMode;
	}
}
