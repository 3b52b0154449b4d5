/*
 * Drives a BMcQuayNetwork over named serial ports and checks what it sends and how it handles
 * replies. Most tests attach a McQuayUnit to the port, fill its registers map and let the
 * network's requests reach it. Others attach a SerialLine themselves, read the exact request frame
 * with Rig.request and script replies with Rig.answer. Each test calls started() before any
 * traffic and stopped() at the end, and uses its own port name so no two tests share a line. Rig
 * gives every network a 300 ms response timeout, which bounds the waits for unanswered requests.
 */
package com.tridium.mcquay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.mcquay.comm.BMcQuayUnsolicitedReceive;
import com.tridium.mcquay.messages.McQuayReadRequest;
import com.tridium.mcquay.messages.McQuayReadResponse;
import com.tridium.mcquay.messages.McQuayReceivedMessage;
import com.tridium.mcquay.messages.McQuayWriteRequest;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.baja.serial.BSerialBaudRate;
import javax.baja.serial.BSerialDataBits;
import javax.baja.serial.BSerialFlowControlMode;
import javax.baja.serial.BSerialHelper;
import javax.baja.serial.BSerialParity;
import javax.baja.serial.BSerialStopBits;
import javax.baja.serial.SerialLine;

import org.junit.Test;

import standin.McQuayUnit;

public class CommTest
{
  @Test
  public void networkStartForcesThePortSettingsAndOpensTheComm() throws Exception
  {
    // The unit is attached before the network starts, so the comm finds something on the port; the
    // unattached case in pingFailures shows the opposite.
    new McQuayUnit("COM-start", 0, 255);
    BMcQuayNetwork network = Rig.network("COM-start");
    BSerialHelper port = network.getSerialPortConfig();
    port.setBaudRate(BSerialBaudRate.baud19200);
    port.setDataBits(BSerialDataBits.dataBits8);
    port.setStopBits(BSerialStopBits.stopBit2);
    port.setParity(BSerialParity.odd);
    port.setFlowControlMode(BSerialFlowControlMode.rtsCts);

    // started() overwrites each of the five settings above with 9600 baud, 7 data bits, 1 stop
    // bit, even parity and no flow control, and the comm is active only until stopped().
    network.started();
    assertSame(BSerialBaudRate.baud9600, port.getBaudRate());
    assertSame(BSerialDataBits.dataBits7, port.getDataBits());
    assertSame(BSerialStopBits.stopBit1, port.getStopBits());
    assertSame(BSerialParity.even, port.getParity());
    assertSame(BSerialFlowControlMode.none, port.getFlowControlMode());
    assertTrue(network.isCommActive());
    network.stopped();
    assertFalse(network.isCommActive());
  }

  @Test
  public void sitePasswordIsUsedWhenItHasEightCharactersAndTravelsUpperCased() throws Exception
  {
    SerialLine line = SerialLine.attach("COM-password");
    BMcQuayNetwork network = Rig.network("COM-password");
    BMcQuayDevice device = Rig.device(network, "Unit1", 3, 7);
    // The site password counts only at exactly eight characters: "abc" leaves the default
    // FFFFFFFF, while "abcd12ef" is returned as given, still lower case.
    assertEquals("FFFFFFFF", network.getPassword());
    network.setSitePasswordHex("abc");
    assertEquals("FFFFFFFF", network.getPassword());
    network.setSitePasswordHex("abcd12ef");
    assertEquals("abcd12ef", network.getPassword());

    // With no retries the ping sends a single request, so the first 19 characters read back are
    // exactly that frame.
    network.setRetryCount(0);
    network.started();
    device.doPing();
    // The 19 characters are " A", length digit 0, the password upper-cased to ABCD12EF, L2 address
    // 03, L3 address 07 and register 0A08, where holdIdent starts the ident.
    assertEquals(" A0ABCD12EF03070A08", Rig.request(line, 19));
    network.stopped();
  }

  @Test
  public void initPasswordBuildsThePasswordFromFourRegisters() throws Exception
  {
    McQuayUnit unit = new McQuayUnit("COM-initpw", 0, 255);
    unit.registers.put("802A", 0x12);
    unit.registers.put("802E", 0x3C);
    unit.registers.put("8032", 0xAB);
    unit.registers.put("8036", 0x05);
    BMcQuayNetwork network = Rig.network("COM-initpw");
    network.started();

    // initPassword reads registers 802A, 802E, 8032 and 8036 and joins their values as two
    // lower-case hex digits each, so 0x12, 0x3C, 0xAB and 0x05 give "123cab05".
    assertTrue(network.initPassword());
    assertEquals("123cab05", storedPassword(network));
    network.stopped();

    // the fourth read gets no answer
    SerialLine line = SerialLine.attach("COM-initpw");
    network.started();
    // Only three of the four reads are answered, so initPassword returns false and the stored
    // password is FFFFFFFF rather than the earlier "123cab05".
    Rig.answer(line, 19, " B12", " B3C", " BAB");
    assertFalse(network.initPassword());
    assertEquals("FFFFFFFF", storedPassword(network));
    network.stopped();
  }

  @Test
  public void pingReadsTheSoftwareIdentAndPutsTheDeviceOnLine() throws Exception
  {
    McQuayUnit unit = new McQuayUnit("COM-ping", 3, 7);
    holdIdent(unit, "MQ-AHU01");
    BMcQuayNetwork network = Rig.network("COM-ping");
    BMcQuayDevice device = Rig.device(network, "Unit1", 3, 7);
    // pingFail marks the device down first, so the checks below show that a good ping clears that
    // state and sets "On-Line".
    device.pingFail("down before");
    network.started();

    // The ping reads the eight characters held from register 0A08 onward and stores them as the
    // software ident.
    device.postPing();
    assertEquals("MQ-AHU01", device.getSoftwareIdent());
    assertEquals("On-Line", device.getDeviceStatus());
    assertFalse(device.isDown());
    network.stopped();
  }

  @Test
  public void pingFailures() throws Exception
  {
    McQuayUnit unit = new McQuayUnit("COM-pingfail", 3, 7);
    holdIdent(unit, "MQ-AHU01");
    BMcQuayNetwork network = Rig.network("COM-pingfail");
    network.started();

    // no answer from another address, and a NAK from a unit without the ident registers
    BMcQuayDevice absent = Rig.device(network, "Absent", 4, 7);
    absent.setSoftwareIdent("OLDIDENT");
    // 0A0F is the last ident register (0x0A08 + 7); without it the unit refuses the ident read for
    // the Nak device.
    unit.registers.remove("0A0F");
    BMcQuayDevice nak = Rig.device(network, "Nak", 3, 7);
    for (BMcQuayDevice device : new BMcQuayDevice[] { absent, nak })
    {
      device.setDeviceStatus("On-Line");
      device.doPing();
      assertEquals("Off-Line", device.getDeviceStatus());
      assertTrue(device.isDown());
    }
    // A failed ping leaves the software ident untouched: Absent keeps OLDIDENT and Nak keeps its
    // initial "-".
    assertEquals("OLDIDENT", absent.getSoftwareIdent());
    assertEquals("-", nak.getSoftwareIdent());

    // a disabled device sends nothing and keeps its status
    holdIdent(unit, "MQ-AHU01");
    BMcQuayDevice disabled = Rig.device(network, "Disabled", 3, 7);
    disabled.setEnabled(false);
    disabled.setDeviceStatus("On-Line");
    disabled.doPing();
    assertEquals("On-Line", disabled.getDeviceStatus());
    assertEquals("-", disabled.getSoftwareIdent());

    // a disabled network gives Off-Line
    BMcQuayDevice device = Rig.device(network, "Unit1", 3, 7);
    // With the network disabled the ping reports Off-Line even though the unit would answer.
    network.setEnabled(false);
    device.setDeviceStatus("On-Line");
    device.doPing();
    assertEquals("Off-Line", device.getDeviceStatus());
    network.stopped();

    // so does an inactive comm: nothing is attached to the port
    BMcQuayNetwork unattached = Rig.network("COM-nothing");
    BMcQuayDevice lonely = Rig.device(unattached, "Unit1", 3, 7);
    // Nothing is attached to COM-nothing, so started() leaves the comm inactive.
    unattached.started();
    assertFalse(unattached.isCommActive());
    lonely.setDeviceStatus("On-Line");
    lonely.doPing();
    assertEquals("Off-Line", lonely.getDeviceStatus());
    unattached.stopped();
  }

  @Test
  public void aLateReplyGoesToTheUnsolicitedHandlerAndNotToTheNextRequest() throws Exception
  {
    SerialLine line = SerialLine.attach("COM-late");
    BMcQuayNetwork network = Rig.network("COM-late");
    Recorder recorder = new Recorder();
    network.setUnsolicitedReceiveHandler(recorder);
    network.setRetryCount(0);
    network.started();

    // No reply comes within the 300 ms timeout and there are no retries, so sendSync returns null.
    assertNull(network.sendSync(new McQuayReadRequest(1, 3, 7, "0120", "FFFFFFFF")));
    // The request is drained so that the line holds only the late reply written next.
    Rig.request(line, 19);
    line.getDeviceOutput().write(" B48".getBytes());
    // Waits up to about one second for the late frame to reach the handler.
    for (int i = 0; i < 100 && recorder.frames.isEmpty(); i++)
      Thread.sleep(10);
    assertEquals(" B48", new String(((McQuayReceivedMessage) recorder.frames.get(0)).getBytes()));

    // The next request must get its own reply " B07" (value 7), not the stale " B48" (0x48 = 72),
    // and the recorder must still hold only the one late frame.
    Rig.answer(line, 19, " B07");
    McQuayReadResponse next = (McQuayReadResponse) network.sendSync(new McQuayReadRequest(1, 3, 7, "0121", "FFFFFFFF"));
    assertEquals(7, next.getValue());
    assertEquals(1, recorder.frames.size());
    network.stopped();
  }

  @Test
  public void receiverFrameEnds() throws Exception
  {
    SerialLine line = SerialLine.attach("COM-frames");
    BMcQuayNetwork network = Rig.network("COM-frames");
    network.setRetryCount(0);
    network.started();

    // A write frame is 21 characters long. The reply " 1" parses as exception code 0 and " 8" as
    // exception code 2.
    Rig.answer(line, 21, " 1");
    McQuayReadResponse ack = (McQuayReadResponse) network.sendSync(new McQuayWriteRequest(3, 7, "0120", "FFFFFFFF", 5));
    assertEquals(0, ack.exceptionCode);
    Rig.answer(line, 21, " 8");
    McQuayReadResponse nak = (McQuayReadResponse) network.sendSync(new McQuayWriteRequest(3, 7, "0120", "FFFFFFFF", 5));
    assertEquals(2, nak.exceptionCode);
    // the data frame ends after twice the expected data bytes
    Rig.answer(line, 19, " B01F4");
    // A data length of 2 means four hex digits, so " B01F4" ends after "01F4" and gives 0x01F4 =
    // 500.
    McQuayReadResponse data = (McQuayReadResponse) network.sendSync(new McQuayReadRequest(2, 3, 7, "0120", "FFFFFFFF"));
    assertEquals(500, data.getValue());
    network.stopped();
  }

  /**
   * Records each unsolicited frame after the normal handling; the list is copy-on-write because
   * frames are added off the test thread while the test reads it.
   */
  public static class Recorder
    extends BMcQuayUnsolicitedReceive
  {
    final List<ReceivedMessage> frames = new CopyOnWriteArrayList<>();

    protected void processUnsolicitedMessage(ReceivedMessage msg)
    {
      super.processUnsolicitedMessage(msg);
      frames.add(msg);
    }
  }

  /**
   * Stores one character code per register, named as four upper-case hex digits from 0A08, so
   * "MQ-AHU01" fills 0A08 through 0A0F.
   */
  static void holdIdent(McQuayUnit unit, String ident)
  {
    for (int i = 0; i < ident.length(); i++)
      unit.registers.put(String.format("%04X", 0x0A08 + i), (int) ident.charAt(i));
  }

  /**
   * Reads the network's private password field, which initPassword sets, through reflection.
   */
  private static String storedPassword(BMcQuayNetwork network) throws Exception
  {
    Field password = BMcQuayNetwork.class.getDeclaredField("password");
    password.setAccessible(true);
    return (String) password.get(network);
  }
}
