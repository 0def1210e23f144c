// Stand-in for the host platform's validation service of a save button.
package nc.bs.uif2.validation;

public interface IValidationService {

	void validate(Object value) throws ValidationException;
}
