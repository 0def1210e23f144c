// Stand-in for the host platform's tool that builds the bills sent to the server on an edit save;
// here the edited bills go as they are.
package nc.vo.pubapp.pattern.model.transfer.bill;

public class ClientBillToServer<T> {

	public T[] construct(T[] originBills, T[] clientBills) {
		return clientBills;
	}
}
