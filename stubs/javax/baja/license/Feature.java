// Stand-in for the host framework's licence Feature: a licensed part of a vendor's product (none is granted here).
package javax.baja.license;

public final class Feature
{
  private Feature() {}
}
