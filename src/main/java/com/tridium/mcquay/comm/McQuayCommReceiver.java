/*
 * Reads McQuay device replies byte by byte from the serial input with a small state machine and
 * returns each complete frame as a McQuayReceivedMessage. McQuayCommTransmitter arms the machine
 * with setState(1) just before writing a request. McQuayComm.transmit clears the buffer and sets
 * responseMessageSize, the number of data nibbles to collect.
 */
package com.tridium.mcquay.comm;

import com.tridium.basicdriver.comm.CommReceiver;
import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.mcquay.messages.McQuayMessageConst;
import com.tridium.mcquay.messages.McQuayReceivedMessage;

import java.io.InputStream;

import javax.baja.io.ByteBuffer;

/**
 * Receive responses from McQuay devices
 *
 */
public class McQuayCommReceiver
   extends CommReceiver
   implements McQuayMessageConst
{

   /**
    * Called only from the constructor; state 0 is idle, in which incoming bytes are read and
    * dropped.
    */
   private void initialize()
   {
      rcvCount = 0;
      state = 0;
      rcvBuffer = new ByteBuffer();
   }

  public McQuayCommReceiver()
  {
      initialize();
  }

   /**
    * Synchronized because McQuayComm.transmit clears the buffer from the sending thread.
    */
   public synchronized void resetReceiveBuffer()
   {
      rcvBuffer.reset();
   }

  //////////////////////////////////////////////////////////////////////////
  // Access
  //////////////////////////////////////////////////////////////////////////

  public McQuayComm getMcQuayComm()
  {
    return (McQuayComm)getComm();
  }


  //////////////////////////////////////////////////////////////////////////
  // CommRecord implementation
  //////////////////////////////////////////////////////////////////////////
  protected ReceivedMessage receive()
     throws Exception
  {
     byte b = 0;
     int c = 0;
     boolean receiveError = false;

     //Start idle; the transmitter moves to state one when it sends a message
     state = 0;
     rcvBuffer.reset();
     boolean doneReceiving = false;

     // Loops until a full frame is seen; a read of -1 leaves byteAvailable false and the loop
     // simply reads again.
     while (!doneReceiving)
     {
        InputStream in = null;
        boolean byteAvailable = false;

        try
        {
           in = getInputStream();
           c = in.read();
           byteAvailable = (c != -1);

           b = (byte) (c & 0xff);

        }


        catch (Exception e)
        {

           // An input error ends reception and is thrown; the partial frame is not returned.
           receiveError = true;
           throw e;
        }
        if (byteAvailable)
        {
           // There is no case for state 0, so bytes arriving while idle are discarded until the
           // transmitter sets state 1.
           switch (state)
           {
              //Message transmitted, looking for an ASCII space
              case 1:
              {
                 // Only a leading space starts a frame; any other first byte returns to idle and
                 // clears the buffer.
                 if (b == 32)
                 {
                    state = 2;
                    rcvBuffer.write(b);
                 }
                 else
                 {
                    state = 0;
                    rcvBuffer.reset();
                 }
              }
              break;
              //Next ASCII nibble decides whether data follows
              case 2:
              {
                 // Byte values 49 and 56 end a reply with no data, and 66 announces data nibbles;
                 // any other byte is ignored and state 2 is kept.
                 if (b == 49)
                 {
                    rcvBuffer.write(b);
                    state = 0;
                    doneReceiving = true;

                 }
                 else if (b == 66)
                 {
                    rcvBuffer.write(b);
                    //Start counting data nibbles
                    state = 3;
                    rcvCount = 0;
                 }
                 else if (b == 56)
                 {
                    rcvBuffer.write(b);
                    state = 0;
                    doneReceiving = true;
                 }
              }
              break;
              //Receiving data nibbles
              case 3:
              {
                 // Example: a response size of 2 gives responseMessageSize 4, so a frame of space,
                 // 66 and four nibbles ends with 6 bytes buffered.
                 rcvBuffer.write(b);
                 rcvCount++;
                 //Count the data nibbles until the expected response size is reached
                 if (rcvCount == getMcQuayComm().responseMessageSize)
                 {
                    state = 0;
                    doneReceiving = true;
                 }
              }
              break;
           }

        }

     }
     // An empty buffer yields null; otherwise the bytes are copied out and the buffer is cleared
     // for the next frame.
     if (rcvBuffer.getLength() > 0)
     {
        byte[] data = rcvBuffer.toByteArray();
        McQuayReceivedMessage msg = new McQuayReceivedMessage(data,
           rcvBuffer.getLength());
        resetReceiveBuffer();
        return msg;
     }
     else
     {
        return null;
     }
  }

   //////////////////////////////////////////////////////////////////////////
   // Flow Control
   //////////////////////////////////////////////////////////////////////////

   public synchronized void setState(int state)
   {
      // Called from the transmitting thread; the field is volatile so the receive loop sees the
      // new state on its next byte.
      this.state = state;
   }

   private volatile int state;
   /**
    * Counts data nibbles in state 3 and is reset when byte 66 arrives.
    */
   int rcvCount;
   private ByteBuffer rcvBuffer;


}
