// Stand-in for the host framework's BEnum: a value with an ordinal and a tag.
package javax.baja.sys;

public abstract class BEnum
  extends BValue
{
  public abstract int getOrdinal();

  public abstract String getTag();

  public String toString() { return getTag(); }
}
