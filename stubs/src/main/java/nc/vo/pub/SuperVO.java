// Stand-in for the host platform's value object: its values in an attribute map, a row state, and
// a primary key kept under the name the VO gives.
package nc.vo.pub;

import java.util.HashMap;
import java.util.Map;

public abstract class SuperVO implements Cloneable {

	private HashMap<String, Object> values = new HashMap<String, Object>();

	private int status;

	public abstract String getPKFieldName();

	public Object getAttributeValue(String name) {
		return values.get(name);
	}

	public void setAttributeValue(String name, Object value) {
		values.put(name, value);
	}

	public Map<String, Object> getAttributeValues() {
		return values;
	}

	public String getPrimaryKey() {
		return (String) getAttributeValue(getPKFieldName());
	}

	public void setPrimaryKey(String key) {
		setAttributeValue(getPKFieldName(), key);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@SuppressWarnings("unchecked")
	@Override
	public SuperVO clone() {
		try {
			SuperVO copy = (SuperVO) super.clone();
			copy.values = (HashMap<String, Object>) values.clone();
			return copy;
		}
		catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
