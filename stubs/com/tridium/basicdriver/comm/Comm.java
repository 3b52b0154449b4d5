// Stand-in for the host framework's basic driver Comm: one transaction at a time on a line, with a receive thread.
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.BBasicNetwork;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.basicdriver.util.BBasicUnsolicitedReceive;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import javax.baja.log.Log;
import javax.baja.sys.BRelTime;

public abstract class Comm
{
  protected Comm(BBasicNetwork network, CommReceiver receiver, CommTransmitter transmitter)
  {
    this.network = network;
    this.receiver = receiver;
    this.transmitter = transmitter;
    receiver.comm = this;
    transmitter.comm = this;
  }

  public BBasicNetwork getNetwork() { return network; }

  public CommReceiver getCommReceiver() { return receiver; }

  public abstract InputStream getInputStream();

  public abstract OutputStream getOutputStream();

  /** Opens the line, or throws when it cannot. */
  protected abstract void open() throws Exception;

  /** Closes the line, so that a blocked read ends. */
  protected abstract void close();

  public void start() throws Exception
  {
    open();
    active = true;
    Thread thread = new Thread(this::receiveLoop, "Comm receive " + network.getName());
    thread.setDaemon(true);
    thread.start();
  }

  public void stop()
  {
    active = false;
    close();
  }

  public boolean isActive() { return active; }

  /**
   * Writes the message and waits for a frame, trying again up to the given number of tries.
   * Returns the message's response to the frame, or null when none came.
   */
  public Message transmit(Message msg, BRelTime timeout, int tries)
  {
    synchronized (transaction)
    {
      for (int i = 0; i < tries; i++)
      {
        ReceivedMessage frame;
        synchronized (this)
        {
          // the receiver starts each frame afresh, so a request goes out only once it reads again
          waitFor(() -> reading, timeout.getMillis());
          waiting = true;
          answer = null;
        }
        transmitter.writeMessage(msg);
        synchronized (this)
        {
          waitFor(() -> answer != null, timeout.getMillis());
          frame = answer;
          waiting = false;
          answer = null;
        }
        if (frame != null) return msg.toResponse(frame);
      }
      return null;
    }
  }

  private synchronized void waitFor(BooleanSupplier condition, long millis)
  {
    long end = System.currentTimeMillis() + millis;
    for (long left = millis; !condition.getAsBoolean() && left > 0; left = end - System.currentTimeMillis())
    {
      try
      {
        wait(left);
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  public void handleFailedTransmit(Message msg, Exception e)
  {
    log.error("Transmit failed: " + msg.toDebugString() + ": " + e);
  }

  private void receiveLoop()
  {
    while (active)
    {
      try
      {
        ReceivedMessage frame = receiver.receive();
        synchronized (this)
        {
          reading = false;
        }
        if (frame != null && active) received(frame);
      }
      catch (Exception e)
      {
        if (active) log.error("Receive failed: " + e);
      }
    }
  }

  /**
   * The receiver asks for its stream before each read, so from then on it is ready for a reply.
   */
  InputStream readerStream()
  {
    synchronized (this)
    {
      reading = true;
      notifyAll();
    }
    return getInputStream();
  }

  /**
   * A frame answers the transmit waiting for one; with none waiting it goes to the network's
   * unsolicited handler.
   */
  private void received(ReceivedMessage frame)
  {
    synchronized (this)
    {
      if (waiting && answer == null)
      {
        answer = frame;
        notifyAll();
        return;
      }
    }
    for (BBasicUnsolicitedReceive handler : network.getChildren(BBasicUnsolicitedReceive.class))
      handler.receive(frame);
  }

  private static final Log log = Log.getLog("basicdriver.comm");
  private final BBasicNetwork network;
  private final CommReceiver receiver;
  private final CommTransmitter transmitter;
  private final Object transaction = new Object();
  private volatile boolean active;
  private boolean waiting;
  private ReceivedMessage answer;
  private boolean reading;
}
