// Stand-in for the host framework's BSerialFlowControlMode: the flow control of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialFlowControlMode
  extends BFrozenEnum
{
  public static final BSerialFlowControlMode none = new BSerialFlowControlMode(0);
  public static final BSerialFlowControlMode rtsCts = new BSerialFlowControlMode(1);
  public static final BSerialFlowControlMode xonXoff = new BSerialFlowControlMode(2);

  private BSerialFlowControlMode(int ordinal) { super(ordinal); }
}
