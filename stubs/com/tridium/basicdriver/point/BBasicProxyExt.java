// Stand-in for the host framework's BBasicProxyExt: a basic driver's proxy ext, with the write action run by doWrite.
package com.tridium.basicdriver.point;

import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.Action;

public abstract class BBasicProxyExt
  extends BProxyExt
{
  public static final Action write = newAction(0, null, null);
}
