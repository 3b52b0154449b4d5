// Stand-in for the host framework's BEnumPoint: a control point whose out is an enum status value.
package javax.baja.control;

import javax.baja.status.BStatusEnum;

public class BEnumPoint
  extends BControlPoint
{
  public BEnumPoint()
  {
    super(new BStatusEnum());
  }
}
