// Stand-in for the host framework's BRelTime: a relative time in milliseconds.
package javax.baja.sys;

public final class BRelTime
  extends BValue
{
  public static BRelTime make(long millis) { return new BRelTime(millis); }

  public long getMillis() { return millis; }

  public String toString() { return millis + "ms"; }

  private BRelTime(long millis)
  {
    this.millis = millis;
  }

  private final long millis;
}
