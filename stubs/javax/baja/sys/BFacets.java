// Stand-in for the host framework's BFacets: named hints about a value, such as its range.
package javax.baja.sys;

import java.util.Map;

public final class BFacets
  extends BValue
{
  public static final BFacets NULL = new BFacets(Map.of());

  public static BFacets makeInt(int min, int max)
  {
    return new BFacets(Map.of("min", min, "max", max));
  }

  public static BFacets makeEnum(BEnumRange range)
  {
    return new BFacets(Map.of("range", range));
  }

  public Object get(String key) { return map.get(key); }

  public String toString() { return map.toString(); }

  private BFacets(Map<String, Object> map)
  {
    this.map = map;
  }

  private final Map<String, Object> map;
}
