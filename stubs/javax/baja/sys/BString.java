// Stand-in for the host framework's BString: a simple String value.
package javax.baja.sys;

public final class BString
  extends BValue
{
  public static BString make(String value) { return new BString(value); }

  public String getString() { return value; }

  public String toString() { return String.valueOf(value); }

  private BString(String value)
  {
    this.value = value;
  }

  private final String value;
}
