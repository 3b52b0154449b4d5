// Stand-in for the host framework's Lexicon: a module's localized texts, named by one of its classes; the module reads none, so it holds none.
package javax.baja.util;

public final class Lexicon
{
  public static Lexicon make(Class<?> cls) { return new Lexicon(); }

  private Lexicon() {}
}
