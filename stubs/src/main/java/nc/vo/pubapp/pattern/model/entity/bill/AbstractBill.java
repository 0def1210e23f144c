// Stand-in for the host platform's bill: a head and its rows, the rows kept in an array of their
// own type so that callers may cast it.
package nc.vo.pubapp.pattern.model.entity.bill;

import java.lang.reflect.Array;

import nc.vo.pub.SuperVO;

public abstract class AbstractBill implements IBill, Cloneable {

	private SuperVO parent;

	private SuperVO[] children;

	public SuperVO getParent() {
		return parent;
	}

	public SuperVO getParentVO() {
		return parent;
	}

	public void setParent(SuperVO parent) {
		this.parent = parent;
	}

	public SuperVO[] getChildrenVO() {
		return children;
	}

	public void setChildrenVO(SuperVO[] children) {
		this.children = children;
	}

	public SuperVO[] getChildren(Class<?> type) {
		SuperVO[] rows = (SuperVO[]) Array.newInstance(type, children == null ? 0 : children.length);
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (SuperVO) type.cast(children[i]);
		}
		return rows;
	}

	/** A copy of the head and of every row. */
	@Override
	public AbstractBill clone() {
		try {
			AbstractBill copy = (AbstractBill) super.clone();
			copy.parent = parent == null ? null : parent.clone();
			if (children != null) {
				copy.children = children.clone();
				for (int i = 0; i < children.length; i++) {
					copy.children[i] = children[i].clone();
				}
			}
			return copy;
		}
		catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
