// Stand-in for the host framework's Lexicon: the localized texts of a module, named by one of its classes.
package javax.baja.util;

public final class Lexicon
{
  public static Lexicon make(Class<?> cls) { return new Lexicon(cls.getPackage().getName()); }

  private Lexicon(String module)
  {
    this.module = module;
  }

  private final String module;
}
