// Stand-in for the host framework's DeviceExtsColumn: the names of a device's extensions.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.BComponent;
import javax.baja.workbench.mgr.MgrColumn;

public class DeviceExtsColumn
  extends MgrColumn
{
  /** The column for devices of the prototype's kind. */
  public DeviceExtsColumn(BDevice prototype)
  {
    super("exts", 0);
  }

  public Object get(Object row)
  {
    StringBuilder names = new StringBuilder();
    for (BPointDeviceExt ext : ((BComponent) row).getChildren(BPointDeviceExt.class))
      names.append(names.length() == 0 ? "" : ", ").append(ext.getName());
    return names.toString();
  }
}
