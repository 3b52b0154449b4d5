// Stand-in for the host framework's MgrEditRow: a row being edited, over its target component.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;

public class MgrEditRow
{
  public MgrEditRow(BComponent target)
  {
    this.target = target;
  }

  public BComponent getTarget() { return target; }

  private final BComponent target;
}
