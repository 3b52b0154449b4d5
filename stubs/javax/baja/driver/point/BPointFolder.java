// Stand-in for the host framework's BPointFolder: a folder of proxy points.
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComponent;

public class BPointFolder
  extends BComponent
{
  public BDeviceNetwork getNetwork() { return findParent(BDeviceNetwork.class); }

  public BDevice getDevice() { return findParent(BDevice.class); }
}
