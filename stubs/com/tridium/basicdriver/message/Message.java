// Stand-in for the host framework's basic driver Message: what a comm sends, and how the reply to it is read.
package com.tridium.basicdriver.message;

import java.io.OutputStream;

public abstract class Message
{
  /**
   * Writes this message to the line. A message that is only received has nothing to write.
   */
  public void write(OutputStream out) throws Exception {}

  /**
   * The response that a received frame gives to this message; a message that expects no reply has none.
   */
  public Message toResponse(ReceivedMessage frame) { return null; }

  public abstract String toDebugString();
}
