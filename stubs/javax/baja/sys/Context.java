// Stand-in for the host framework's Context: tells a callback why a value changed.
package javax.baja.sys;

public class Context
{
  public static final Context decoding = new Context();
}
