// Stand-in for the host framework's BBoolean: a simple boolean value.
package javax.baja.sys;

public final class BBoolean
  extends BValue
{
  public static BBoolean make(boolean value) { return new BBoolean(value); }

  public boolean getBoolean() { return value; }

  public String toString() { return String.valueOf(value); }

  private BBoolean(boolean value)
  {
    this.value = value;
  }

  private final boolean value;
}
