// Stand-in for the host framework's Type: one per class, with its name and a way to make a new instance.
package javax.baja.sys;

public final class Type
{
  Type(Class<?> cls)
  {
    this.cls = cls;
  }

  public String getTypeName() { return cls.getSimpleName(); }

  public Class<?> getTypeClass() { return cls; }

  /** True when this type is the given type or below it. */
  public boolean is(Type type) { return type.cls.isAssignableFrom(cls); }

  public BObject getInstance() throws Exception
  {
    return (BObject) cls.getDeclaredConstructor().newInstance();
  }

  public String toString() { return getTypeName(); }

  private final Class<?> cls;
}
