// Stand-in for the host framework's Property: a slot holding a value, with a default each instance copies.
package javax.baja.sys;

public final class Property
  extends Slot
{
  Property(Class<?> owner, String name, BValue defaultValue)
  {
    super(owner, name);
    this.defaultValue = defaultValue;
  }

  public BValue getDefaultValue() { return defaultValue; }

  private final BValue defaultValue;
}
