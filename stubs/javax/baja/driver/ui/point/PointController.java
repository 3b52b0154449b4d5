// Stand-in for the host framework's PointController: the controller of a point manager.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrController;

public class PointController
  extends MgrController
{
  public PointController(BPointManager manager) { super(manager); }
}
