// Stand-in for the host framework's base of driver networks.
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BDeviceNetwork
  extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  public boolean isDisabled() { return !getEnabled(); }

  public BDeviceNetwork getNetwork() { return this; }

  public abstract Type getDeviceType();

  public abstract Type getDeviceFolderType();
}
