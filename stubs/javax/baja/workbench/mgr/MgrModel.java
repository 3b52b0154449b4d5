// Stand-in for the host framework's MgrModel: a manager's columns, its rows and the types it can make.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class MgrModel
{
  protected MgrModel(BManager manager)
  {
    this.manager = manager;
  }

  protected abstract MgrColumn[] makeColumns();

  public MgrColumn[] getColumns()
  {
    if (columns == null) columns = makeColumns();
    return columns;
  }

  public abstract Type[] getIncludeTypes();

  public abstract MgrTypeInfo[] getNewTypes();

  public BComponent newInstance(MgrTypeInfo info) throws Exception
  {
    return (BComponent) info.newInstance();
  }

  /**
   * The children of the current value whose type is one of the included types.
   */
  public BComponent[] getRows()
  {
    List<BComponent> rows = new ArrayList<>();
    for (BComponent kid : ((BComponent) manager.getCurrentValue()).getChildren(BComponent.class))
    {
      for (Type t : getIncludeTypes())
      {
        if (kid.getType().is(t))
        {
          rows.add(kid);
          break;
        }
      }
    }
    return rows.toArray(new BComponent[0]);
  }

  /**
   * The New command: a new instance of the type, added under the current value with this name.
   */
  public BComponent addNew(MgrTypeInfo info, String name) throws Exception
  {
    BComponent row = newInstance(info);
    ((BComponent) manager.getCurrentValue()).add(name, row);
    return row;
  }

  private final BManager manager;
  private MgrColumn[] columns;
}
