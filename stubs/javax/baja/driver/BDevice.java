// Stand-in for the host framework's base of driver devices: enabled, down after a failed ping, up after a good one.
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BDevice
  extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  public boolean isDisabled() { return !getEnabled(); }

  public boolean isDown() { return down; }

  public void pingOk() { down = false; }

  public void pingFail(String cause) { down = true; }

  public BDeviceNetwork getNetwork() { return findParent(BDeviceNetwork.class); }

  public abstract Type getNetworkType();

  public abstract void doPing();

  private volatile boolean down;
}
