/*
 * Workbench device manager for the McQuay driver. The framework calls makeModel and makeController
 * to build the inner Model and Controller. Model shows McQuay devices and device folders as rows
 * and offers only BMcQuayDevice as a new type. Its columns cover the name, the extensions, the
 * path, the two node addresses and the type. Controller keeps the base device commands unchanged.
 * getNetwork and getDeviceFolder resolve their result from the currently viewed value and return
 * null when that value is neither kind.
 */
package com.tridium.mcquay.ui;

import com.tridium.mcquay.BMcQuayDevice;
import com.tridium.mcquay.BMcQuayDeviceFolder;
import com.tridium.mcquay.BMcQuayNetwork;

import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceController;
import javax.baja.driver.ui.device.DeviceExtsColumn;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Device manager for McQuay devices.
 *
 */
public class BMcQuayDeviceManager extends BDeviceManager {

  /**
   * Registers the class with the Baja type system; getType returns this constant so the framework
   * resolves this manager's type.
   */
  public static final Type TYPE = Sys.loadType(BMcQuayDeviceManager.class);

  @Override
  public Type getType() { return TYPE; }

  ////////////////////////////////////////////////////////////////
  // Constructor
  ////////////////////////////////////////////////////////////////

  public BMcQuayDeviceManager()
  {
  }

  ////////////////////////////////////////////////////////////////
  // Component
  ////////////////////////////////////////////////////////////////

  protected MgrModel makeModel()
  {
    return new Model(this);
  }

  protected MgrController makeController()
  {
    return new Controller(this);
  }

  ////////////////////////////////////////////////////////////////
  // BMcQuayDeviceManager
  ////////////////////////////////////////////////////////////////

  public BMcQuayNetwork getNetwork()
  {
    BObject v = getCurrentValue();

    // A folder is mapped to its network through getNetwork and a cast, which assumes the folder
    // belongs to a McQuay network.
    if (v instanceof BMcQuayDeviceFolder) return (BMcQuayNetwork) ((BMcQuayDeviceFolder) v).getNetwork();
    else if (v instanceof BMcQuayNetwork) return (BMcQuayNetwork) v;

    // Reached when the viewed object is neither a McQuay folder nor the McQuay network, so callers
    // must handle null.
    return null;
  }

  public BMcQuayDeviceFolder getDeviceFolder()
  {
    BObject v = getCurrentValue();

    // Only a folder yields a result; viewing the network itself returns null here.
    if (v instanceof BMcQuayDeviceFolder) return (BMcQuayDeviceFolder) v;

    return null;
  }

  BMcQuayDevice device;

  ////////////////////////////////////////////////////////////////
  // Model
  ////////////////////////////////////////////////////////////////

  class Model
    extends DeviceModel
  {

    Model(BDeviceManager manager) { super(manager); }

    public Type[] getIncludeTypes()
    {
      // Both types are listed so that nested device folders appear as rows next to the devices.
      return new Type[]
        {
          BMcQuayDevice.TYPE,
          BMcQuayDeviceFolder.TYPE
        };
    }

    public MgrTypeInfo[] getNewTypes()
    {
      return new MgrTypeInfo[]
        {
          MgrTypeInfo.make(BMcQuayDevice.TYPE)
        };
    }

    protected MgrColumn[] makeColumns()
    {
      // Columns in display order; the extensions column is given a fresh BMcQuayDevice, and the
      // two Prop columns read the node address properties straight off each device.
      return new MgrColumn[]
        {
          new MgrColumn.Name(),
          new DeviceExtsColumn(new BMcQuayDevice()),
          new MgrColumn.Path(2),
          new MgrColumn.Prop(BMcQuayDevice.masterNodeL2Addr, 1),
          new MgrColumn.Prop(BMcQuayDevice.slaveNodeL3Addr, 1),
          new MgrColumn.Type(2)
        };
    }

  }

  ////////////////////////////////////////////////////////////////
  // Controller
  ////////////////////////////////////////////////////////////////

  class Controller
    extends DeviceController
  {
    Controller(BDeviceManager dev) { super(dev); }

    public void updateCommands()
    {
      // Adds nothing to the base class, so the available commands are exactly those of
      // DeviceController.
      super.updateCommands();
    }
  }

}
