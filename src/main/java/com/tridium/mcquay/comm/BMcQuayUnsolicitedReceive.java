package com.tridium.mcquay.comm;

import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.basicdriver.util.BBasicUnsolicitedReceive;
import com.tridium.mcquay.BMcQuayNetwork;
import com.tridium.mcquay.messages.McQuayMessageConst;
import com.tridium.mcquay.messages.McQuayReceivedMessage;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class accepts and processes unsolicited messages from the network.
 */


public class BMcQuayUnsolicitedReceive
   extends BBasicUnsolicitedReceive
   implements McQuayMessageConst
{


   /**
    * The type is loaded once from this class, and getType returns it for every instance.
    */
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BMcQuayUnsolicitedReceive.class);

  /**
   * Return the BMcQuayNetwork which owns this
   * BMcQuayUnsolicitedReceive object.
   */
  BMcQuayNetwork getNetwork()
  {
    // Assumes this object is always placed directly under a BMcQuayNetwork; any other parent makes
    // this cast throw.
    return (BMcQuayNetwork)getParent();
  }

  /**
   * Process a message received from comms. This implementation
   * does nothing beyond looking up the network and casting the message.
   *
   * @param msg ReceivedMessage (defined in the same layer)
   *             received from comms.
   */
  protected void processUnsolicitedMessage(ReceivedMessage msg)
  {

    BMcQuayNetwork net = getNetwork();
    // Relies on the McQuay comm layer handing over only McQuayReceivedMessage instances.
    McQuayReceivedMessage mcQuayMsg = (McQuayReceivedMessage)msg;



  }

}
