// Stand-in for the host platform's bill type: a head and its rows.
package nc.vo.pubapp.pattern.model.entity.bill;

public interface IBill {
}
