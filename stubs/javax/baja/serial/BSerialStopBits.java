// Stand-in for the host framework's BSerialStopBits: the stop bits of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialStopBits
  extends BFrozenEnum
{
  public static final BSerialStopBits stopBit1 = new BSerialStopBits(0);
  public static final BSerialStopBits stopBit2 = new BSerialStopBits(1);

  private BSerialStopBits(int ordinal) { super(ordinal); }
}
