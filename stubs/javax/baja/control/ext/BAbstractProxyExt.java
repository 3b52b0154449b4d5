// Stand-in for the host framework's BAbstractProxyExt: the extension that links a control point to its source.
package javax.baja.control.ext;

import javax.baja.control.BControlPoint;
import javax.baja.sys.BComponent;

public class BAbstractProxyExt
  extends BComponent
{
  public BControlPoint getParentPoint() { return (BControlPoint) getParent(); }
}
