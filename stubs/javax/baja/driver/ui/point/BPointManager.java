// Stand-in for the host framework's BPointManager: the manager view of a device's proxy points.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.BManager;

public abstract class BPointManager
  extends BManager
{
}
