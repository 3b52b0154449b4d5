// Stand-in for the host framework's BProxyExt: a driver's proxy extension, recording reads and writes on its point.
package javax.baja.driver.point;

import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BProxyExt
  extends BAbstractProxyExt
{
  public static final Property enabled = newProperty(0, true, null);
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  public static final Property tuningPolicyName = newProperty(0, "defaultPolicy", null);
  public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);
  public static final Property conversion = newProperty(0, "default", null);

  public static final Property faultCause = newProperty(0, "", null);
  public String getFaultCause() { return getString(faultCause); }

  public static final Property readValue = newProperty(0, new BStatusString(), null);
  public BStatusValue getReadValue() { return (BStatusValue) get(readValue); }

  public static final Property writeValue = newProperty(0, new BStatusString(), null);
  public BStatusValue getWriteValue() { return (BStatusValue) get(writeValue); }

  public BPointDeviceExt getDeviceExt() { return findParent(BPointDeviceExt.class); }

  public BDevice getDevice() { return findParent(BDevice.class); }

  public BDeviceNetwork getNetwork() { return findParent(BDeviceNetwork.class); }

  public abstract Type getDeviceExtType();

  public abstract BReadWriteMode getMode();

  /** Callback when the point's value is first watched. */
  public void readSubscribed(Context cx) throws Exception {}

  /** Callback when the point's value is no longer watched. */
  public void readUnsubscribed(Context cx) throws Exception {}

  /**
   * True when this ext or its device or network is disabled, or the device is down.
   */
  public boolean isUnoperational()
  {
    BDevice device = getDevice();
    return !getEnabled() || device == null || device.isDisabled() || device.isDown() || device.getNetwork().isDisabled();
  }

  /**
   * A good read: the value, its fault cleared, becomes the read value, and the out of a point that is not writable.
   */
  public void readOk(BStatusValue value)
  {
    BStatusValue ok = (BStatusValue) value.newCopy();
    ok.setStatusFault(false);
    setString(faultCause, "", null);
    set(readValue, ok, null);
    BControlPoint point = getParentPoint();
    if (!point.isWritablePoint()) point.set(BControlPoint.out, ok.newCopy(), null);
  }

  /**
   * A failed read: the cause is kept and the point's last value gets fault status.
   */
  public void readFail(String cause)
  {
    BControlPoint point = getParentPoint();
    BStatusValue failed = (BStatusValue) point.getOutStatusValue().newCopy();
    failed.setStatusFault(true);
    setString(faultCause, cause, null);
    set(readValue, failed, null);
    if (!point.isWritablePoint()) point.set(BControlPoint.out, failed.newCopy(), null);
  }

  /** A good write: the value written. */
  public void writeOk(BStatusValue value) { set(writeValue, value, null); }
}
