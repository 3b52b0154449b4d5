// Stand-in for the host framework's BBooleanPoint: a control point whose out is a boolean status value.
package javax.baja.control;

import javax.baja.status.BStatusBoolean;

public class BBooleanPoint
  extends BControlPoint
{
  public BBooleanPoint()
  {
    super(new BStatusBoolean());
  }
}
