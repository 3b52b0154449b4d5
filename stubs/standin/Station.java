// The example: a stand-in for the host's part of a station, running the McQuay module as the host would.
package standin;

import com.tridium.mcquay.BMcQuayDevice;
import com.tridium.mcquay.BMcQuayNetwork;

import javax.baja.driver.BDriverContainer;

public class Station
{
  public static void main(String[] args)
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
    network.add("Unit1", new BMcQuayDevice());

    try
    {
      drivers.start();
    }
    catch (Exception e)
    {
      System.out.println("Station start: " + e.getMessage());
    }
    System.out.println("McQuayNetwork running: " + network.isRunning());
  }
}
