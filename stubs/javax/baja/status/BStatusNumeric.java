// Stand-in for the host framework's BStatusNumeric: a number with status.
package javax.baja.status;

public class BStatusNumeric
  extends BStatusValue
{
  public BStatusNumeric() {}

  public BStatusNumeric(double value) { this.value = value; }

  public double getNumeric() { return value; }

  public void setValue(double value) { this.value = value; }

  protected String valueToString() { return String.valueOf(value); }

  private double value;
}
