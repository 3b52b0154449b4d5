// Stand-in for the host framework's BObject: the root of every framework object.
package javax.baja.sys;

public abstract class BObject
{
  public Type getType()
  {
    return Sys.loadType(getClass());
  }
}
