// Stand-in for the host platform's exception helper: throws the message or exception unchecked.
package nc.vo.pubapp.pattern.exception;

import nc.bs.uif2.BusinessExceptionAdapter;
import nc.vo.pub.BusinessException;

public class ExceptionUtils {

	public static void wrappBusinessException(String message) {
		throw new BusinessExceptionAdapter(new BusinessException(message));
	}

	public static void wrappException(Exception e) {
		if (e instanceof RuntimeException) {
			throw (RuntimeException) e;
		}
		throw new BusinessExceptionAdapter(e);
	}
}
