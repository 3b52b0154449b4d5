// Stand-in for the host framework's BSerialBaudRate: the baud rate of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialBaudRate
  extends BFrozenEnum
{
  public static final BSerialBaudRate baud1200 = new BSerialBaudRate(0);
  public static final BSerialBaudRate baud2400 = new BSerialBaudRate(1);
  public static final BSerialBaudRate baud4800 = new BSerialBaudRate(2);
  public static final BSerialBaudRate baud9600 = new BSerialBaudRate(3);
  public static final BSerialBaudRate baud19200 = new BSerialBaudRate(4);
  public static final BSerialBaudRate baud38400 = new BSerialBaudRate(5);
  public static final BSerialBaudRate baud57600 = new BSerialBaudRate(6);
  public static final BSerialBaudRate baud115200 = new BSerialBaudRate(7);

  private BSerialBaudRate(int ordinal) { super(ordinal); }
}
