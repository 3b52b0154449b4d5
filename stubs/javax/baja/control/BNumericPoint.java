// Stand-in for the host framework's BNumericPoint: a control point whose out is a numeric status value.
package javax.baja.control;

import javax.baja.status.BStatusNumeric;

public class BNumericPoint
  extends BControlPoint
{
  public BNumericPoint()
  {
    super(new BStatusNumeric());
  }
}
