// Stand-in for a McQuay unit: a device on an in-process serial line answering the ASCII frames the module's messages build.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.serial.SerialLine;

public class McQuayUnit
{
  /**
   * The unit's registers: 4 hex digits (upper case) to a byte value, filled by the caller.
   */
  public final Map<String, Integer> registers = new ConcurrentHashMap<>();

  /**
   * Attaches a unit with this L2/L3 address to the line of this name and starts answering.
   */
  public McQuayUnit(String port, int l2Addr, int l3Addr)
  {
    this.line = SerialLine.attach(port);
    this.address = String.format("%02X%02X", l2Addr, l3Addr);
    Thread thread = new Thread(this::run, "McQuay unit on " + port);
    thread.setDaemon(true);
    thread.start();
  }

  /**
   * A read is " A", a type digit (1, 2, 4 or 8 bytes), the password, L2, L3 and the register;
   * a write is " 90", the password, L2, L3, the register and the byte.
   */
  private void run()
  {
    InputStream in = line.getDeviceInput();
    try
    {
      while (true)
      {
        if (in.read() != ' ') continue;
        int kind = in.read();
        if (kind != 'A' && kind != '9') continue;
        String frame = " " + (char) kind + read(in, kind == 'A' ? 17 : 19);
        if (frame.substring(11, 15).equals(address)) answer(frame);
      }
    }
    catch (IOException e)
    {
      // the line is gone: the unit stops answering
    }
  }

  private void answer(String frame) throws IOException
  {
    String register = frame.substring(15, 19);
    String reply;
    if (frame.charAt(1) == 'A')
    {
      StringBuilder data = new StringBuilder(" B");
      int first = Integer.parseInt(register, 16);
      for (int i = 0; i < 1 << (frame.charAt(2) - '0') && data != null; i++)
      {
        Integer value = registers.get(String.format("%04X", first + i));
        data = value == null ? null : data.append(String.format("%02X", value));
      }
      reply = data == null ? " 8" : data.toString();
    }
    else if (registers.containsKey(register))
    {
      registers.put(register, Integer.parseInt(frame.substring(19, 21), 16));
      reply = " 1";
    }
    else
    {
      reply = " 8";
    }
    OutputStream out = line.getDeviceOutput();
    out.write(reply.getBytes());
  }

  private static String read(InputStream in, int count) throws IOException
  {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < count; i++)
      s.append((char) in.read());
    return s.toString();
  }

  private final SerialLine line;
  private final String address;
}
