// Stand-in for the host framework's BNumericWritable: a numeric point whose value can be written.
package javax.baja.control;

import javax.baja.status.BStatusNumeric;

public class BNumericWritable
  extends BNumericPoint
{
  public boolean isWritablePoint() { return true; }

  public void set(double value) { write(new BStatusNumeric(value)); }
}
