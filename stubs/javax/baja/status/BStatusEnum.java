// Stand-in for the host framework's BStatusEnum: an enum member with status.
package javax.baja.status;

import javax.baja.sys.BEnum;

public class BStatusEnum
  extends BStatusValue
{
  public BStatusEnum() {}

  public BStatusEnum(BEnum value) { this.value = value; }

  public BEnum getValue() { return value; }

  protected String valueToString() { return String.valueOf(value); }

  private BEnum value;
}
