// Stand-in for the host framework's Sys: the type registry and the licence manager.
package javax.baja.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.license.LicenseManager;

public final class Sys
{
  public static Type loadType(Class<?> cls)
  {
    return types.computeIfAbsent(cls, Type::new);
  }

  public static LicenseManager getLicenseManager() { return licenseManager; }

  private Sys() {}

  private static final Map<Class<?>, Type> types = new ConcurrentHashMap<>();
  private static final LicenseManager licenseManager = new LicenseManager();
}
