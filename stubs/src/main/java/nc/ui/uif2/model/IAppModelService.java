// Stand-in for the host platform's service of a model, which saves its bills.
package nc.ui.uif2.model;

public interface IAppModelService {

	Object insert(Object object) throws Exception;

	Object update(Object object) throws Exception;
}
