// Stand-in for the host framework's BSerialDataBits: the data bits of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialDataBits
  extends BFrozenEnum
{
  public static final BSerialDataBits dataBits5 = new BSerialDataBits(0);
  public static final BSerialDataBits dataBits6 = new BSerialDataBits(1);
  public static final BSerialDataBits dataBits7 = new BSerialDataBits(2);
  public static final BSerialDataBits dataBits8 = new BSerialDataBits(3);

  private BSerialDataBits(int ordinal) { super(ordinal); }
}
