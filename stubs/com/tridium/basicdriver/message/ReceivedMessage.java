// Stand-in for the host framework's basic driver ReceivedMessage: a message that came in from the line.
package com.tridium.basicdriver.message;

public abstract class ReceivedMessage
  extends Message
{
}
