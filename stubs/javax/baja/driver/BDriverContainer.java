// Stand-in for the host framework's BDriverContainer: the station's Drivers folder that holds the networks.
package javax.baja.driver;

import javax.baja.sys.BComponent;

public class BDriverContainer
  extends BComponent
{
}
