// Stand-in for the host framework's BValue: a value a slot can hold; a simple value is its own copy.
package javax.baja.sys;

public abstract class BValue
  extends BObject
{
  public BValue newCopy()
  {
    return this;
  }
}
