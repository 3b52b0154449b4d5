/*
 * Writes each request to the serial output after arming McQuayCommReceiver to watch for the first
 * byte of the reply.
 */
package com.tridium.mcquay.comm;

import com.tridium.basicdriver.comm.CommTransmitter;
import com.tridium.basicdriver.message.Message;
import com.tridium.mcquay.BMcQuayNetwork;
import com.tridium.mcquay.messages.McQuayMessageConst;

public class McQuayCommTransmitter
   extends CommTransmitter
   implements McQuayMessageConst
{
  public void writeMessage(Message msg)
  {

    McQuayComm comm = (McQuayComm)getComm();
    BMcQuayNetwork network = (BMcQuayNetwork)comm.getNetwork();

    McQuayCommReceiver commReceiver = (McQuayCommReceiver)comm.getCommReceiver();
    try
    {
      synchronized (getOutputStream())
      {

        if (network == null)
        {
          return;
        }
        // The receiver must be in state 1 before the bytes go out, or the reply's leading space is
        // dropped as idle traffic.
        commReceiver.setState(1);
        msg.write(getOutputStream());
       }
    }
    catch (Exception e)
    {
      // A write failure goes to the comm layer instead of being thrown.
      comm.handleFailedTransmit(msg, e);
    }

  }

}
