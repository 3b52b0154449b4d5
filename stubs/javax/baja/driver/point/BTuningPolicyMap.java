// Stand-in for the host framework's BTuningPolicyMap: a network's named tuning policies.
package javax.baja.driver.point;

import javax.baja.sys.BComponent;

public class BTuningPolicyMap
  extends BComponent
{
}
