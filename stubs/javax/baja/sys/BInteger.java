// Stand-in for the host framework's BInteger: a simple int value.
package javax.baja.sys;

public final class BInteger
  extends BValue
{
  public static BInteger make(int value) { return new BInteger(value); }

  public int getInt() { return value; }

  public String toString() { return String.valueOf(value); }

  private BInteger(int value)
  {
    this.value = value;
  }

  private final int value;
}
