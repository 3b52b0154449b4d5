// Stand-in for the host framework's MgrTypeInfo: a type that a manager can make, equal for one type.
package javax.baja.workbench.mgr;

import javax.baja.sys.BObject;
import javax.baja.sys.Type;

public final class MgrTypeInfo
{
  public static MgrTypeInfo make(Type type) { return new MgrTypeInfo(type); }

  public BObject newInstance() throws Exception { return type.getInstance(); }

  public boolean equals(Object o) { return o instanceof MgrTypeInfo && ((MgrTypeInfo) o).type == type; }

  public int hashCode() { return type.hashCode(); }

  public String toString() { return type.getTypeName(); }

  private MgrTypeInfo(Type type)
  {
    this.type = type;
  }

  private final Type type;
}
