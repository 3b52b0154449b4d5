// Stand-in for the host framework's BStatusValue: a value with fault and down status flags.
package javax.baja.status;

import javax.baja.sys.BValue;

public abstract class BStatusValue
  extends BValue
  implements Cloneable
{
  public boolean isStatusFault() { return fault; }
  public void setStatusFault(boolean fault) { this.fault = fault; }

  public void setStatusDown(boolean down) { this.down = down; }

  /** A status value is changed in place, so a copy is a new object. */
  public BValue newCopy()
  {
    try
    {
      return (BValue) clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }

  protected abstract String valueToString();

  public String toString()
  {
    return valueToString() + " {" + (fault ? "fault" : down ? "down" : "ok") + "}";
  }

  private boolean fault;
  private boolean down;
}
