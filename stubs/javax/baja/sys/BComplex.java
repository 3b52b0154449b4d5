// Stand-in for the host framework's BComplex: a value made of property slots; each instance holds its own values.
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BComplex
  extends BValue
{
  protected static Property newProperty(int flags, BValue defaultValue, BFacets facets)
  {
    // In this stub the flags and facets are ignored and the property keeps only its default value
    // and its owner, unlike the host framework, whose properties keep both.
    return new Property(Slot.declarer(), null, defaultValue);
  }

  protected static Property newProperty(int flags, int defaultValue, BFacets facets)
  {
    return newProperty(flags, BInteger.make(defaultValue), facets);
  }

  protected static Property newProperty(int flags, boolean defaultValue, BFacets facets)
  {
    return newProperty(flags, BBoolean.make(defaultValue), facets);
  }

  protected static Property newProperty(int flags, String defaultValue, BFacets facets)
  {
    return newProperty(flags, BString.make(defaultValue), facets);
  }

  protected static Action newAction(int flags, BValue argDefault, BFacets facets)
  {
    // In this stub the flags, facets and argument default are all dropped, unlike the host
    // framework, whose actions keep them.
    return new Action(Slot.declarer());
  }

  public BValue get(Property property) { return values().get(property); }

  public void set(Property property, BValue value, Context cx)
  {
    put(property, value);
    if (this instanceof BComponent) ((BComponent) this).changed(property, cx);
  }

  public int getInt(Property property) { return ((BInteger) get(property)).getInt(); }
  public void setInt(Property property, int value, Context cx) { set(property, BInteger.make(value), cx); }

  public boolean getBoolean(Property property) { return ((BBoolean) get(property)).getBoolean(); }
  public void setBoolean(Property property, boolean value, Context cx) { set(property, BBoolean.make(value), cx); }

  public String getString(Property property) { return ((BString) get(property)).getString(); }
  public void setString(Property property, String value, Context cx) { set(property, BString.make(value), cx); }

  public Property getProperty(String name)
  {
    for (Property p : values().keySet())
      if (p.getName().equals(name)) return p;
    return null;
  }

  public Property[] getProperties() { return values().keySet().toArray(new Property[0]); }

  public Action getAction(String name)
  {
    for (Slot s : Slot.of(getClass()))
      if (s instanceof Action && s.getName().equals(name)) return (Action) s;
    return null;
  }

  public BComplex loadSlots() { return this; }

  public BComplex getParent() { return parent; }

  public String getName() { return slotInParent == null ? null : slotInParent.getName(); }

  /**
   * The names from the root down to this value, each after a slash.
   */
  public String getSlotPath() { return parent == null ? "" : parent.getSlotPath() + "/" + getName(); }

  /**
   * The nearest value above this one that is of the given class, or null.
   */
  protected <T> T findParent(Class<T> cls)
  {
    BComplex p = parent;
    while (p != null && !cls.isInstance(p)) p = p.parent;
    return cls.cast(p);
  }

  /**
   * A new instance of the same class holding a copy of every property value.
   */
  public BValue newCopy()
  {
    try
    {
      BComplex copy = getClass().getDeclaredConstructor().newInstance();
      for (Map.Entry<Property, BValue> e : values().entrySet())
        copy.put(e.getKey(), e.getValue().newCopy());
      return copy;
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot copy " + getType(), e);
    }
  }

  void put(Property property, BValue value)
  {
    values().put(property, value);
    if (value instanceof BComplex)
    {
      ((BComplex) value).parent = this;
      ((BComplex) value).slotInParent = property;
    }
  }

  private Map<Property, BValue> values()
  {
    if (values == null)
    {
      values = new LinkedHashMap<>();
      for (Slot s : Slot.of(getClass()))
        if (s instanceof Property) put((Property) s, ((Property) s).getDefaultValue().newCopy());
    }
    return values;
  }

  private Map<Property, BValue> values;
  private BComplex parent;
  private Property slotInParent;
}
