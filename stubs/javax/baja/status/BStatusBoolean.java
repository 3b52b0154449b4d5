// Stand-in for the host framework's BStatusBoolean: a boolean with status.
package javax.baja.status;

public class BStatusBoolean
  extends BStatusValue
{
  public BStatusBoolean() {}

  public BStatusBoolean(boolean value) { this.value = value; }

  public boolean getBoolean() { return value; }

  public void setValue(boolean value) { this.value = value; }

  protected String valueToString() { return String.valueOf(value); }

  private boolean value;
}
