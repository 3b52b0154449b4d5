// Stand-in for the host framework's BBasicNetwork: a network with a comm, synchronous sends and a poll scheduler.
package com.tridium.basicdriver;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.util.BasicPollScheduler;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.log.Log;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Property;

public abstract class BBasicNetwork
  extends BDeviceNetwork
{
  public static final Property responseTimeout = newProperty(0, BRelTime.make(1000), null);
  public BRelTime getResponseTimeout() { return (BRelTime) get(responseTimeout); }
  public void setResponseTimeout(BRelTime v) { set(responseTimeout, v, null); }

  public static final Property retryCount = newProperty(0, 1, null);
  public int getRetryCount() { return getInt(retryCount); }
  public void setRetryCount(int v) { setInt(retryCount, v, null); }

  protected abstract Comm makeComm();

  /**
   * Makes and starts the comm, then the poll scheduler. A comm that cannot open its line stays inactive.
   */
  public void started() throws Exception
  {
    comm = makeComm();
    try
    {
      comm.start();
    }
    catch (Exception e)
    {
      log.error("Comm not started: " + e.getMessage());
    }
    pollScheduler.start();
  }

  public void stopped() throws Exception
  {
    pollScheduler.stop();
    if (comm != null) comm.stop();
  }

  public boolean isCommActive() { return comm != null && comm.isActive(); }

  /**
   * Sends the message with the network's response timeout and retry count; null when no response came.
   */
  public Message sendSync(Message msg)
  {
    Comm c = comm;
    if (c == null || !c.isActive()) return null;
    return c.transmit(msg, getResponseTimeout(), getRetryCount() + 1);
  }

  public BasicPollScheduler getPollScheduler() { return pollScheduler; }

  private static final Log log = Log.getLog("basicdriver");
  private final BasicPollScheduler pollScheduler = new BasicPollScheduler();
  private volatile Comm comm;
}
