// Stand-in for the host framework's licence manager: it holds no licence, so it refuses every feature.
package javax.baja.license;

public final class LicenseManager
{
  /**
   * There is no key and no setting here: every feature is refused.
   */
  public Feature getFeature(String vendor, String name)
  {
    throw new FeatureNotLicensedException(vendor, name);
  }
}
