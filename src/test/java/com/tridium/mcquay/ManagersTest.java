/*
 * Opens the device manager and the point manager on components built by Rig, then checks their
 * rows, new types, columns and the editing of the enum type column. The helpers names and show
 * collect each column's name and displayed value for one row, so the expected arrays follow the
 * models' column order. No network is started, so the managers work on the component tree alone.
 */
package com.tridium.mcquay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tridium.mcquay.enums.BMcQuayMainEnum;
import com.tridium.mcquay.point.BMcQuayAI;
import com.tridium.mcquay.point.BMcQuayAO;
import com.tridium.mcquay.point.BMcQuayAnalogProxyExt;
import com.tridium.mcquay.point.BMcQuayBI;
import com.tridium.mcquay.point.BMcQuayBO;
import com.tridium.mcquay.point.BMcQuayBooleanProxyExt;
import com.tridium.mcquay.point.BMcQuayEnum;
import com.tridium.mcquay.point.BMcQuayEnumProxyExt;
import com.tridium.mcquay.ui.BMcQuayDeviceManager;
import com.tridium.mcquay.ui.BMcQuayPointManager;

import javax.baja.control.BControlPoint;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.mgr.BManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

import org.junit.Test;

public class ManagersTest
{
  @Test
  public void deviceManagerOnANetworkAndOnADeviceFolder()
  {
    BMcQuayNetwork network = Rig.network("COM-mgr");
    BMcQuayDevice device = Rig.device(network, "Unit1", 3, 7);
    BMcQuayDeviceFolder folder = new BMcQuayDeviceFolder();
    network.add("folder", folder);
    BMcQuayDevice inFolder = new BMcQuayDevice();
    folder.add("Unit2", inFolder);

    BMcQuayDeviceManager manager = new BMcQuayDeviceManager();
    manager.open(network);
    // The rows are only the network's direct children, device and folder; Unit2 inside the folder
    // is not listed.
    assertArrayEquals(new BComponent[] { device, folder }, manager.getModel().getRows());
    assertSame(network, manager.getNetwork());
    // When opened on the network itself, the manager has no device folder.
    assertNull(manager.getDeviceFolder());
    assertArrayEquals(new MgrTypeInfo[] { MgrTypeInfo.make(BMcQuayDevice.TYPE) }, manager.getModel().getNewTypes());
    assertArrayEquals(new String[] { "name", "exts", "path", "masterNodeL2Addr", "slaveNodeL3Addr", "type" }, names(manager));
    // The path begins with /McQuayNetwork because Rig adds the network under that name; the exts
    // column shows "points".
    assertArrayEquals(new String[] { "Unit1", "points", "/McQuayNetwork/Unit1", "3", "7", "BMcQuayDevice" }, show(manager, device));

    BMcQuayDeviceManager onFolder = new BMcQuayDeviceManager();
    // When opened on a folder, the rows are the folder's children and the network is still found
    // above it.
    onFolder.open(folder);
    assertArrayEquals(new BComponent[] { inFolder }, onFolder.getModel().getRows());
    assertSame(network, onFolder.getNetwork());
    assertSame(folder, onFolder.getDeviceFolder());
  }

  @Test
  public void pointManagerMakesEachNewTypeWithItsProxyExt() throws Exception
  {
    BMcQuayPointManager manager = pointManager();
    MgrModel model = manager.getModel();
    // The new types come in this order, and each point class pairs with the proxy ext class at the
    // same index.
    Class<?>[] points = { BMcQuayAI.class, BMcQuayAO.class, BMcQuayBI.class, BMcQuayBO.class, BMcQuayEnum.class };
    Class<?>[] exts = { BMcQuayAnalogProxyExt.class, BMcQuayAnalogProxyExt.class, BMcQuayBooleanProxyExt.class,
      BMcQuayBooleanProxyExt.class, BMcQuayEnumProxyExt.class };
    MgrTypeInfo[] types = model.getNewTypes();
    assertEquals(points.length, types.length);
    for (int i = 0; i < types.length; i++)
    {
      BControlPoint point = (BControlPoint) model.addNew(types[i], "p" + i);
      assertSame(points[i], point.getClass());
      assertSame(exts[i], point.getProxyExt().getClass());
    }
    // Row 4 is the enum point, and a new enum ext starts with the McquayCurrentAlarm type.
    assertSame(BMcQuayMainEnum.McquayCurrentAlarm, ((BMcQuayEnumProxyExt) ((BControlPoint) model.getRows()[4]).getProxyExt()).getEnumType());
    assertEquals(5, model.getRows().length);
    // Index 6 here is EnumType, the column that enumTypeColumn edits.
    assertArrayEquals(new String[] { "path", "name", "type", "Out", "registerHex", "dataLenRegisters", "EnumType",
      "pollFrequency", "enabled", "deviceFacets", "facets", "tuningPolicyName", "conversion", "faultCause" }, names(manager));
  }

  @Test
  public void enumTypeColumn() throws Exception
  {
    BMcQuayPointManager manager = pointManager();
    MgrModel model = manager.getModel();
    MgrEditRow ai = new MgrEditRow(model.addNew(MgrTypeInfo.make(BMcQuayAI.TYPE), "ai"));
    MgrEditRow enum1 = new MgrEditRow(model.addNew(MgrTypeInfo.make(BMcQuayEnum.TYPE), "enum1"));
    MgrEditRow enum2 = new MgrEditRow(model.addNew(MgrTypeInfo.make(BMcQuayEnum.TYPE), "enum2"));
    MgrColumn column = model.getColumns()[6];

    // The column displays the main enum's ordinal, so McquayCurrentAlarm shows as "0".
    assertEquals("0", column.toDisplayString(enum1.getTarget(), column.get(enum1.getTarget()), null));
    // A point that is not an enum gives an empty value.
    assertEquals("", column.get(ai.getTarget()));
    // An editor over several rows starts from their enum type; a selection that includes a
    // non-enum point gets no editor at all.
    BWbEditor editor = column.toEditor(new MgrEditRow[] { enum1, enum2 }, 6, null);
    assertSame(BMcQuayMainEnum.McquayCurrentAlarm, editor.getValue());
    assertNull(column.toEditor(new MgrEditRow[] { enum1, ai }, 6, null));

    editor.setValue(BMcQuayMainEnum.McquayUnitStatus);
    // fromEditor writes the chosen type into the proxy ext of every row it is given.
    column.fromEditor(new MgrEditRow[] { enum1, enum2 }, 6, editor);
    for (MgrEditRow row : new MgrEditRow[] { enum1, enum2 })
      assertSame(BMcQuayMainEnum.McquayUnitStatus, ((BMcQuayEnumProxyExt) ((BControlPoint) row.getTarget()).getProxyExt()).getEnumType());

    // For a non-enum row, load gives BInteger 0 and the display stays empty whatever the value.
    // McquayUnitStatus now shows as "1".
    assertEquals(0, ((BInteger) column.load(ai)).getInt());
    assertEquals("", column.toDisplayString(ai.getTarget(), "0", null));
    assertEquals("1", column.toDisplayString(enum1.getTarget(), column.get(enum1.getTarget()), null));
    assertTrue(column.load(enum1) instanceof BMcQuayMainEnum);
  }

  /**
   * Each call builds a fresh network and device on COM-mgr and opens the manager on that device's
   * points.
   */
  private static BMcQuayPointManager pointManager()
  {
    BMcQuayPointManager manager = new BMcQuayPointManager();
    manager.open(Rig.device(Rig.network("COM-mgr"), "Unit1", 3, 7).getPoints());
    return manager;
  }

  /**
   * Column names in model order, for comparison with a literal array.
   */
  private static String[] names(BManager manager)
  {
    MgrColumn[] columns = manager.getModel().getColumns();
    String[] names = new String[columns.length];
    for (int i = 0; i < columns.length; i++)
      names[i] = columns[i].getName();
    return names;
  }

  /**
   * Each column's display string for one row, in model order.
   */
  private static String[] show(BManager manager, BComponent row)
  {
    MgrColumn[] columns = manager.getModel().getColumns();
    String[] shown = new String[columns.length];
    for (int i = 0; i < columns.length; i++)
      shown[i] = columns[i].toDisplayString(row, columns[i].get(row), null);
    return shown;
  }
}
