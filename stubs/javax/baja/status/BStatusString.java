// Stand-in for the host framework's BStatusString: a string with status.
package javax.baja.status;

public class BStatusString
  extends BStatusValue
{
  protected String valueToString() { return value; }

  private String value = "";
}
