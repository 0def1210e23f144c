// Stand-in for the host platform's row states.
package nc.vo.pub;

public interface VOStatus {

	int NEW = 2;
}
