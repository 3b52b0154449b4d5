// The example: a stand-in for the host's part of a station, running the McQuay module as the host would.
package standin;

import com.tridium.mcquay.BMcQuayDevice;
import com.tridium.mcquay.BMcQuayNetwork;
import com.tridium.mcquay.ui.BMcQuayDeviceManager;
import com.tridium.mcquay.ui.BMcQuayPointManager;

import javax.baja.driver.BDriverContainer;
import javax.baja.sys.BComponent;
import javax.baja.workbench.mgr.BManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Sets up a simulated unit on COM1 with known registers, starts a driver container holding one
 * network and device (printing a start failure instead of stopping), adds one point per creatable
 * type, then prints both managers as pipe-separated tables.
 */
public class Station
{
  public static void main(String[] args) throws Exception
  {
    McQuayUnit unit = new McQuayUnit("COM1", 0, 255);
    String ident = "MQ-AHU01";
    for (int i = 0; i < ident.length(); i++)
      unit.registers.put(String.format("%04X", 0x0A08 + i), (int) ident.charAt(i));
    unit.registers.put("0120", 72);
    unit.registers.put("0121", 1);
    unit.registers.put("043D", 12);

    BDriverContainer drivers = new BDriverContainer();
    BMcQuayNetwork network = new BMcQuayNetwork();
    network.getSerialPortConfig().setPortName("COM1");
    drivers.add("McQuayNetwork", network);
    BMcQuayDevice unit1 = new BMcQuayDevice();
    network.add("Unit1", unit1);

    try
    {
      drivers.start();
    }
    catch (Exception e)
    {
      System.out.println("Station start: " + e.getMessage());
    }
    System.out.println("McQuayNetwork running: " + network.isRunning());

    BMcQuayDeviceManager devices = new BMcQuayDeviceManager();
    devices.open(network);
    BMcQuayPointManager points = new BMcQuayPointManager();
    points.open(unit1.getPoints());
    for (MgrTypeInfo type : points.getModel().getNewTypes())
      points.getModel().addNew(type, type.toString().substring("BMcQuay".length()));
    print("Device manager on McQuayNetwork", devices);
    print("Point manager on Unit1", points);
  }

  private static void print(String title, BManager manager)
  {
    System.out.println();
    System.out.println(title);
    StringBuilder header = new StringBuilder();
    for (MgrColumn column : manager.getModel().getColumns())
      header.append(column.getName()).append(" | ");
    System.out.println("  " + header);
    for (BComponent row : manager.getModel().getRows())
    {
      StringBuilder line = new StringBuilder();
      for (MgrColumn column : manager.getModel().getColumns())
        line.append(column.toDisplayString(row, column.get(row), null)).append(" | ");
      System.out.println("  " + line);
    }
  }
}
