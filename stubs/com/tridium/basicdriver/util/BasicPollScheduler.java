// Stand-in for the host framework's basic poll scheduler: a daemon thread polling each subscribed pollable while its network runs.
package com.tridium.basicdriver.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BasicPollScheduler
{
  public void subscribe(BIBasicPollable pollable) { if (!pollables.contains(pollable)) pollables.add(pollable); }

  public void unsubscribe(BIBasicPollable pollable) { pollables.remove(pollable); }

  public boolean getPollEnabled() { return pollEnabled; }

  public void setPollEnabled(boolean pollEnabled) { this.pollEnabled = pollEnabled; }

  public synchronized void start()
  {
    if (thread != null) return;
    thread = new Thread(this::run, "Poll scheduler");
    thread.setDaemon(true);
    thread.start();
  }

  public synchronized void stop()
  {
    if (thread == null) return;
    thread.interrupt();
    thread = null;
  }

  private void run()
  {
    while (!Thread.currentThread().isInterrupted())
    {
      // This loop polls even when pollEnabled is false, unlike Niagara's poll scheduler, which
      // stops polling then.
      for (BIBasicPollable pollable : pollables)
        pollable.poll();
      try
      {
        Thread.sleep(CYCLE_MILLIS);
      }
      catch (InterruptedException e)
      {
        return;
      }
    }
  }

  private static final long CYCLE_MILLIS = 200;
  private final List<BIBasicPollable> pollables = new CopyOnWriteArrayList<>();
  private volatile boolean pollEnabled = true;
  private Thread thread;
}
