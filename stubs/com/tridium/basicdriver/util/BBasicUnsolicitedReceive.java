// Stand-in for the host framework's BBasicUnsolicitedReceive: takes the frames that no transmit waited for.
package com.tridium.basicdriver.util;

import com.tridium.basicdriver.message.ReceivedMessage;

import javax.baja.sys.BComponent;

public abstract class BBasicUnsolicitedReceive
  extends BComponent
{
  /** The comm hands over a frame that no transmit waited for. */
  public void receive(ReceivedMessage msg) { processUnsolicitedMessage(msg); }

  protected abstract void processUnsolicitedMessage(ReceivedMessage msg);
}
