// Stand-in for the host framework's BSerialParity: the parity of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialParity
  extends BFrozenEnum
{
  public static final BSerialParity none = new BSerialParity(0);
  public static final BSerialParity odd = new BSerialParity(1);
  public static final BSerialParity even = new BSerialParity(2);
  public static final BSerialParity mark = new BSerialParity(3);
  public static final BSerialParity space = new BSerialParity(4);

  private BSerialParity(int ordinal) { super(ordinal); }
}
