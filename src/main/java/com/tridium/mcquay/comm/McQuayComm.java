package com.tridium.mcquay.comm;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.serial.SerialComm;
import com.tridium.mcquay.BMcQuayNetwork;
import com.tridium.mcquay.messages.McQuayMessage;

import javax.baja.sys.BRelTime;

public class McQuayComm
   extends SerialComm
{

  private void initialize()
  {
    // The receiver reference is cleared here, so the constructor must call initialize before
    // storing the real receiver, never after.
    commReceiver = null;
    responseMessageSize = 0;

  }

  public McQuayComm(BMcQuayNetwork network,
                   McQuayCommReceiver commReceiver,
                   McQuayCommTransmitter commTransmitter)
  {
    super(network, commReceiver, commTransmitter);

    initialize();
    this.commReceiver = commReceiver;
  }

  public Message transmit(Message msg, BRelTime timeout, int tries)
  {
    // Clears leftover bytes before sending so they cannot be taken as the start of the reply.
    commReceiver.resetReceiveBuffer();
    McQuayMessage mcQuayMsg = (McQuayMessage)msg;
    //There are multiple receive message sizes, so get the current one
    //Multiply by two to get the number of nibbles that will come across the bus
    responseMessageSize = (mcQuayMsg.getResponseMsgSize() * 2);
    // responseMessageSize must be set before the send starts, because the receiver compares its
    // nibble count against it while the reply arrives. For example, a 4-byte response gives 8
    // nibbles.
    return super.transmit(msg, timeout, tries);
  }

  private McQuayCommReceiver commReceiver;
  /**
   * Package-private so McQuayCommReceiver can read the expected nibble count directly.
   */
  int responseMessageSize;
}
