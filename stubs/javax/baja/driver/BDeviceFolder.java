// Stand-in for the host framework's BDeviceFolder: a folder of devices under a network.
package javax.baja.driver;

import javax.baja.sys.BComponent;

public class BDeviceFolder
  extends BComponent
{
  public BDeviceNetwork getNetwork() { return findParent(BDeviceNetwork.class); }
}
