// Stand-in for the host platform's unchecked carrier of a business exception.
package nc.bs.uif2;

public class BusinessExceptionAdapter extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BusinessExceptionAdapter(Exception e) {
		super(e.getMessage(), e);
	}
}
