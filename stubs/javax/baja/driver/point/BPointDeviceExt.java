// Stand-in for the host framework's BPointDeviceExt: the device extension that holds a device's proxy points.
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class BPointDeviceExt
  extends BComponent
{
  public BDeviceNetwork getNetwork() { return findParent(BDeviceNetwork.class); }

  public BDevice getDevice() { return findParent(BDevice.class); }

  public abstract Type getDeviceType();

  public abstract Type getPointFolderType();

  public abstract Type getProxyExtType();
}
