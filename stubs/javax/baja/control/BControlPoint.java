// Stand-in for the host framework's BControlPoint: a point with an out value, facets and a proxy extension.
package javax.baja.control;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;

public abstract class BControlPoint
  extends BComponent
{
  public static final Property out = newProperty(0, new BStatusString(), null);
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BAbstractProxyExt(), null);

  protected BControlPoint(BStatusValue defaultOut)
  {
    set(out, defaultOut, null);
  }

  public BStatusValue getStatusValue() { return (BStatusValue) get(out); }
  public BStatusValue getOutStatusValue() { return (BStatusValue) get(out); }

  public BFacets getFacets() { return (BFacets) get(facets); }
  public void setFacets(BFacets v) { set(facets, v, null); }

  public BAbstractProxyExt getProxyExt() { return (BAbstractProxyExt) get(proxyExt); }
  public void setProxyExt(BAbstractProxyExt v) { set(proxyExt, v, null); }

  public boolean isWritablePoint() { return false; }

  /**
   * The host's part of a write: the value becomes out and the proxy ext's write action is posted.
   */
  protected void write(BStatusValue value)
  {
    set(out, value, null);
    BAbstractProxyExt ext = getProxyExt();
    Action write = ext.getAction("write");
    if (write != null) ext.post(write, value, null);
  }

  public String toString() { return String.valueOf(getOutStatusValue()); }
}
