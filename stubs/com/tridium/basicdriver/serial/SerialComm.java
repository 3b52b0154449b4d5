// Stand-in for the host framework's basic driver SerialComm: a comm on the serial line its network's port names.
package com.tridium.basicdriver.serial;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.comm.CommReceiver;
import com.tridium.basicdriver.comm.CommTransmitter;

import java.io.InputStream;
import java.io.OutputStream;

import javax.baja.serial.SerialLine;

public class SerialComm
  extends Comm
{
  public SerialComm(BSerialNetwork network, CommReceiver receiver, CommTransmitter transmitter)
  {
    super(network, receiver, transmitter);
  }

  public InputStream getInputStream() { return in; }

  public OutputStream getOutputStream() { return out; }

  protected void open() throws Exception
  {
    line = SerialLine.open(((BSerialNetwork) getNetwork()).getSerialPortConfig().getPortName());
    in = line.getHostInput();
    out = line.getHostOutput();
  }

  protected void close()
  {
    if (line != null) line.close();
  }

  private SerialLine line;
  private InputStream in;
  private OutputStream out;
}
