// Stand-in for the host framework's BBooleanWritable: a boolean point whose value can be written.
package javax.baja.control;

import javax.baja.status.BStatusBoolean;

public class BBooleanWritable
  extends BBooleanPoint
{
  public boolean isWritablePoint() { return true; }

  public void set(boolean value) { write(new BStatusBoolean(value)); }
}
