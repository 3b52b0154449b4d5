// Stand-in for the host framework's BDownloadParameters: the argument of a download from the station to the device.
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;

public class BDownloadParameters
  extends BStruct
{
}
