/*
 * Builds request frames and parses reply frames with no serial line, by calling getByteArray and
 * toResponse directly.
 */
package com.tridium.mcquay.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessagesTest
{
  @Test
  public void requestFrames()
  {
    // A read frame is " A", then a digit for the data length (1, 2, 4 and 8 give 0 to 3), the
    // password upper-cased, two hex digits each for the L2 and L3 addresses (0x1A5 keeps only A5)
    // and the register upper-cased.
    assertEquals(" A0ABCD12EF03070A08", new String(new McQuayReadRequest(1, 3, 7, "0a08", "abcd12ef").getByteArray()));
    assertEquals(" A1FFFFFFFF00FF0120", new String(new McQuayReadRequest(2, 0, 255, "0120", "FFFFFFFF").getByteArray()));
    assertEquals(" A2FFFFFFFFA5010120", new String(new McQuayReadRequest(4, 0x1A5, 1, "0120", "FFFFFFFF").getByteArray()));
    assertEquals(" A3FFFFFFFF00010120", new String(new McQuayReadRequest(8, 0, 1, "0120", "FFFFFFFF").getByteArray()));
    // only the low byte of the value is sent
    assertEquals(" 90ABCD12EF030701202C", new String(new McQuayWriteRequest(3, 7, "0120", "abcd12ef", 300).getByteArray()));
  }

  @Test
  public void responseParsing()
  {
    // Replies: " B" with hex data gives the value (01F4 = 500), " 1" gives exception code 0, " 8"
    // gives exception code 2 without being an error, and " 7" is an error.
    McQuayReadResponse data = parse(new McQuayReadRequest(2, 3, 7, "0120", "FFFFFFFF"), " B01F4");
    assertEquals(500, data.getValue());
    assertFalse(data.isError());
    McQuayReadResponse ack = parse(new McQuayWriteRequest(3, 7, "0120", "FFFFFFFF", 1), " 1");
    assertEquals(0, ack.exceptionCode);
    assertFalse(ack.isError());
    McQuayReadResponse nak = parse(new McQuayReadRequest(1, 3, 7, "0120", "FFFFFFFF"), " 8");
    assertEquals(2, nak.exceptionCode);
    assertFalse(nak.isError());
    assertTrue(parse(new McQuayReadRequest(1, 3, 7, "0120", "FFFFFFFF"), " 7").isError());
  }

  /**
   * Wraps the whole frame in a McQuayReceivedMessage and lets the request turn it into its
   * response.
   */
  private static McQuayReadResponse parse(McQuayMessage request, String frame)
  {
    return (McQuayReadResponse) request.toResponse(new McQuayReceivedMessage(frame.getBytes(), frame.length()));
  }
}
