// Stand-in for the host framework's LocalizableRuntimeException: its message is the lexicon key.
package javax.baja.sys;

public class LocalizableRuntimeException
  extends RuntimeException
{
  public LocalizableRuntimeException(String lexicon, String key)
  {
    super(key);
  }
}
