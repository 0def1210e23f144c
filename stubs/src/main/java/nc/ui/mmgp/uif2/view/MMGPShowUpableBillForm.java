// Stand-in for the host platform's card form of a bill node.
package nc.ui.mmgp.uif2.view;

import nc.bs.uif2.validation.ValidationException;
import nc.ui.pubapp.uif2app.view.ShowUpableBillForm;

public class MMGPShowUpableBillForm extends ShowUpableBillForm {

	private static final long serialVersionUID = 1L;

	/** The template has no validation formulas, so every value passes. */
	public boolean validateValue() throws ValidationException {
		return true;
	}
}
