// Stand-in for the host framework's basic driver CommReceiver: reads frames from the comm's line.
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.message.ReceivedMessage;

import java.io.InputStream;

public abstract class CommReceiver
{
  /** Reads one frame; the comm's receive thread calls it in a loop. */
  protected abstract ReceivedMessage receive() throws Exception;

  public Comm getComm() { return comm; }

  public InputStream getInputStream() { return comm.readerStream(); }

  Comm comm;
}
