// Stand-in for the host framework's basic driver CommTransmitter: writes messages to the comm's line.
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.message.Message;

import java.io.OutputStream;

public abstract class CommTransmitter
{
  public abstract void writeMessage(Message msg);

  public Comm getComm() { return comm; }

  public OutputStream getOutputStream() { return comm.getOutputStream(); }

  Comm comm;
}
