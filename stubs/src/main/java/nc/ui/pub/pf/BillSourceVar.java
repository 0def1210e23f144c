// Stand-in for the host platform's source-bill settings handed to a reference dialog.
package nc.ui.pub.pf;

public class BillSourceVar {
}
