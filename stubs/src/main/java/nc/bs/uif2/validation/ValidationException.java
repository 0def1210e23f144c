// Stand-in for the host platform's validation failure.
package nc.bs.uif2.validation;

public class ValidationException extends Exception {

	private static final long serialVersionUID = 1L;
}
