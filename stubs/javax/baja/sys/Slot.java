// Stand-in for the host framework's Slot: a property or action declared as a static field; its name is the field's name.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Slot
{
  Slot(Class<?> owner, String name)
  {
    this.owner = owner;
    this.name = name;
  }

  public String getName()
  {
    if (name == null)
    {
      for (Field f : owner.getDeclaredFields())
        if (Modifier.isStatic(f.getModifiers()) && Slot.class.isAssignableFrom(f.getType()) && value(f) == this)
          name = f.getName();
    }
    return name;
  }

  public String toString() { return getName(); }

  /**
   * The slots that a class and its supers declare as static fields, supers first.
   */
  static List<Slot> of(Class<?> cls)
  {
    List<Slot> slots = declared.get(cls);
    if (slots == null)
    {
      slots = new ArrayList<>();
      if (cls.getSuperclass() != null) slots.addAll(of(cls.getSuperclass()));
      for (Field f : cls.getDeclaredFields())
        if (Modifier.isStatic(f.getModifiers()) && Slot.class.isAssignableFrom(f.getType()) && value(f) != null)
          slots.add((Slot) value(f));
      declared.put(cls, slots);
    }
    return slots;
  }

  /**
   * The class whose static initializer is declaring a slot: the first caller outside the framework's slot code.
   */
  static Class<?> declarer()
  {
    return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
      .map(StackWalker.StackFrame::getDeclaringClass)
      .filter(c -> c != Slot.class && c != BComplex.class && c != Property.class && c != Action.class)
      .findFirst().get());
  }

  private static Object value(Field f)
  {
    try
    {
      f.setAccessible(true);
      return f.get(null);
    }
    catch (ReflectiveOperationException | RuntimeException e)
    {
      return null;
    }
  }

  private static final Map<Class<?>, List<Slot>> declared = new ConcurrentHashMap<>();
  private final Class<?> owner;
  private String name;
}
