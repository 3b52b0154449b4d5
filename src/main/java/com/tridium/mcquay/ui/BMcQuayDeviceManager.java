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

  public static final Type TYPE;

  static Class deviceManagerClass;

  static
  {
    Class clas;
    // The name is an array class, and classFor with false hands back its component type, so this
    // resolves to BMcQuayDeviceManager itself. The result is cached in deviceManagerClass.
    if( (clas = deviceManagerClass) == null )
      clas = deviceManagerClass = BMcQuayDeviceManager.classFor("[Lcom.tridium.mcquay.ui.BMcQuayDeviceManager;",false);
    // The Type is loaded once, when the class initializes, and getType always returns this
    // instance.
    TYPE = Sys.loadType(clas);
  }

  @Override
  public Type getType() { return TYPE; }

  /**
   * Loads a class by name; when keepArray is false the component type
   * of the named array class is returned instead.
   */
  static Class classFor(String name, boolean keepArray)
  {
    try
    {
      Class clas = Class.forName(name);
      // getComponentType returns null for a non-array class, so callers passing false must name an
      // array class.
      if (!keepArray) clas = clas.getComponentType();
      return clas;
    }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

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

    // Inside a device folder, the network comes from the folder. The cast assumes that network is
    // a BMcQuayNetwork.
    if (v instanceof BMcQuayDeviceFolder) return (BMcQuayNetwork) ((BMcQuayDeviceFolder) v).getNetwork();
    else if (v instanceof BMcQuayNetwork) return (BMcQuayNetwork) v;

    // Null when the current value is neither a McQuay folder nor a McQuay network. Callers must
    // handle that.
    return null;
  }

  public BMcQuayDeviceFolder getDeviceFolder()
  {
    BObject v = getCurrentValue();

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
      // The table lists both devices and device folders.
      return new Type[]
        {
          BMcQuayDevice.TYPE,
          BMcQuayDeviceFolder.TYPE
        };
    }

    public MgrTypeInfo[] getNewTypes()
    {
      // Only BMcQuayDevice is offered as a new type, so folders cannot be created from this list.
      return new MgrTypeInfo[]
        {
          MgrTypeInfo.make(BMcQuayDevice.TYPE)
        };
    }

    protected MgrColumn[] makeColumns()
    {
      // Columns show in this order. The two Prop columns read the device's master and slave
      // addresses.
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
      super.updateCommands();
    }
  }

}
