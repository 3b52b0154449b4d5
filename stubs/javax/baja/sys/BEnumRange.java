// Stand-in for the host framework's BEnumRange: the members of a frozen enum type, by ordinal and by tag.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BEnumRange
  extends BValue
{
  public static BEnumRange make(Type type)
  {
    BEnumRange range = new BEnumRange(type);
    Class<?> cls = type.getTypeClass();
    for (Field f : cls.getFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || f.getType() != cls) continue;
      try
      {
        BEnum member = (BEnum) f.get(null);
        if (member != null && !range.byTag.containsValue(member))
        {
          range.byTag.put(f.getName(), member);
          range.byOrdinal.put(member.getOrdinal(), member);
        }
      }
      catch (IllegalAccessException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return range;
  }

  /**
   * The member with this ordinal; frozen ranges have no other members, so an unknown ordinal throws
   * whatever the flag says.
   */
  public BEnum get(int ordinal, boolean dynamic)
  {
    // The dynamic flag is ignored in this stub, unlike the framework, where a true flag gives a
    // dynamic enum for an unknown ordinal instead of throwing.
    BEnum member = byOrdinal.get(ordinal);
    if (member == null) throw new IllegalArgumentException("No ordinal " + ordinal + " in " + type);
    return member;
  }

  public BEnum get(String tag)
  {
    BEnum member = byTag.get(tag);
    if (member == null) throw new IllegalArgumentException("No tag " + tag + " in " + type);
    return member;
  }

  public String getTag(int ordinal)
  {
    for (Map.Entry<String, BEnum> e : byTag.entrySet())
      if (e.getValue().getOrdinal() == ordinal) return e.getKey();
    return String.valueOf(ordinal);
  }

  public boolean equals(Object o) { return o instanceof BEnumRange && ((BEnumRange) o).type == type; }

  public int hashCode() { return type.hashCode(); }

  public String toString() { return type + byTag.keySet().toString(); }

  private BEnumRange(Type type)
  {
    this.type = type;
  }

  private final Type type;
  private final Map<String, BEnum> byTag = new LinkedHashMap<>();
  private final Map<Integer, BEnum> byOrdinal = new LinkedHashMap<>();
}
