// Stand-in for the host framework's refusal of an unlicensed feature.
package javax.baja.license;

public class FeatureNotLicensedException
  extends RuntimeException
{
  public FeatureNotLicensedException(String vendor, String name)
  {
    super("Feature not licensed: " + vendor + ":" + name);
  }
}
