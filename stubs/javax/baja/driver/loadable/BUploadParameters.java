// Stand-in for the host framework's BUploadParameters: the argument of an upload from the device into the station.
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;

public class BUploadParameters
  extends BStruct
{
}
