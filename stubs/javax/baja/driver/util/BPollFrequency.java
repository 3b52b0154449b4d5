// Stand-in for the host framework's BPollFrequency: how often a proxy point is polled.
package javax.baja.driver.util;

import javax.baja.sys.BFrozenEnum;

public final class BPollFrequency
  extends BFrozenEnum
{
  public static final BPollFrequency fast = new BPollFrequency(0);
  public static final BPollFrequency normal = new BPollFrequency(1);
  public static final BPollFrequency slow = new BPollFrequency(2);

  private BPollFrequency(int ordinal) { super(ordinal); }
}
