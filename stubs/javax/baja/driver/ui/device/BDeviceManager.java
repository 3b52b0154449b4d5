// Stand-in for the host framework's BDeviceManager: the manager view of a network's devices.
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.BManager;

public abstract class BDeviceManager
  extends BManager
{
}
