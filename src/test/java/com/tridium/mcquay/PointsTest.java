/*
 * Reads and writes control points through their McQuay proxy exts against a McQuayUnit on
 * COM-points. Before each test, a unit at L2 3 and L3 7, a network and a matching device are made
 * and the network is started; after each test it is stopped. Reads call each ext's poll()
 * directly, so their results are checked straight after. Writes go through the point's set, and
 * their result shows in the unit's registers and in the ext's write value. Devices at L2 address 4
 * get no answer, which exercises timeouts and failed writes.
 */
package com.tridium.mcquay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tridium.mcquay.enums.BMcQuayCompressorAlarm1Enum;
import com.tridium.mcquay.enums.BMcQuayCompressorAlarm2Enum;
import com.tridium.mcquay.enums.BMcQuayCompressorAlarm3Enum;
import com.tridium.mcquay.enums.BMcQuayCompressorAlarm4Enum;
import com.tridium.mcquay.enums.BMcQuayCurrentAlarmEnum;
import com.tridium.mcquay.enums.BMcQuayMainEnum;
import com.tridium.mcquay.enums.BMcQuayUnitStatusEnum;
import com.tridium.mcquay.point.BMcQuayAI;
import com.tridium.mcquay.point.BMcQuayAO;
import com.tridium.mcquay.point.BMcQuayAnalogProxyExt;
import com.tridium.mcquay.point.BMcQuayBI;
import com.tridium.mcquay.point.BMcQuayBO;
import com.tridium.mcquay.point.BMcQuayBooleanProxyExt;
import com.tridium.mcquay.point.BMcQuayEnum;
import com.tridium.mcquay.point.BMcQuayEnumProxyExt;
import com.tridium.mcquay.point.BMcQuayPointFolder;
import com.tridium.mcquay.point.BMcQuayProxyExt;

import javax.baja.control.BControlPoint;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Type;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.McQuayUnit;

public class PointsTest
{
  McQuayUnit unit;
  BMcQuayNetwork network;
  BMcQuayDevice device;

  @Before
  public void startNetwork() throws Exception
  {
    unit = new McQuayUnit("COM-points", 3, 7);
    network = Rig.network("COM-points");
    device = Rig.device(network, "Unit1", 3, 7);
    network.started();
  }

  @After
  public void stopNetwork() throws Exception
  {
    network.stopped();
  }

  @Test
  public void numericRead()
  {
    unit.registers.put("0120", 0x48);
    // The register "120" has no leading zero, yet it reads register 0120, so 0x48 gives 72.
    BMcQuayAI ai = Rig.point(device, "ai", new BMcQuayAI(), new BMcQuayAnalogProxyExt(), "120");
    BMcQuayAO ao = Rig.point(device, "ao", new BMcQuayAO(), new BMcQuayAnalogProxyExt(), "120");
    poll(ai, ao);
    assertEquals("72.0 {ok}", ai.getOutStatusValue().toString());
    // The AO's polled value is checked as the ext's read value.
    assertEquals("72.0 {ok}", ((BMcQuayProxyExt) ao.getProxyExt()).getReadValue().toString());
  }

  @Test
  public void numericReadRules()
  {
    unit.registers.put("0120", 0x01);
    unit.registers.put("0121", 0xF4);
    BMcQuayAI twoRegisters = Rig.point(device, "two", new BMcQuayAI(), new BMcQuayAnalogProxyExt(), "0120");
    ((BMcQuayProxyExt) twoRegisters.getProxyExt()).setDataLenRegisters(2);
    // Register "-" and the non-hex "12G" send no request, so no fault cause is set.
    BMcQuayAI dash = Rig.point(device, "dash", new BMcQuayAI(), new BMcQuayAnalogProxyExt(), "-");
    BMcQuayAI notHex = Rig.point(device, "notHex", new BMcQuayAI(), new BMcQuayAnalogProxyExt(), "12G");
    BMcQuayAI nak = Rig.point(device, "nak", new BMcQuayAI(), new BMcQuayAnalogProxyExt(), "0300");
    // The unit has no register 0300 and refuses the read, so this out value must survive
    // unchanged.
    nak.set(BControlPoint.out, new BStatusNumeric(5), null);
    BMcQuayDevice absent = Rig.device(network, "Absent", 4, 7);
    BMcQuayAI timeout = Rig.point(absent, "timeout", new BMcQuayAI(), new BMcQuayAnalogProxyExt(), "0120");
    poll(twoRegisters, dash, notHex, nak, timeout);

    assertEquals(500.0, ((BStatusNumeric) twoRegisters.getOutStatusValue()).getNumeric(), 0);
    for (BMcQuayAI unsent : new BMcQuayAI[] { dash, notHex })
      assertEquals("", ((BMcQuayProxyExt) unsent.getProxyExt()).getFaultCause());
    assertEquals("5.0 {ok}", nak.getOutStatusValue().toString());
    // No reply from the absent device sets the fault cause DEVICE TIMEOUT and puts out in fault.
    assertEquals("DEVICE TIMEOUT", ((BMcQuayProxyExt) timeout.getProxyExt()).getFaultCause());
    assertTrue(timeout.getOutStatusValue().isStatusFault());
  }

  @Test
  public void booleanRead()
  {
    BMcQuayBI[] points = new BMcQuayBI[3];
    for (int value = 0; value < 3; value++)
    {
      // Registers 0200, 0201 and 0202 hold 0, 1 and 2.
      unit.registers.put("020" + value, value);
      points[value] = Rig.point(device, "bi" + value, new BMcQuayBI(), new BMcQuayBooleanProxyExt(), "020" + value);
    }
    BMcQuayBO bo = Rig.point(device, "bo", new BMcQuayBO(), new BMcQuayBooleanProxyExt(), "0201");
    poll(points);
    poll(bo);
    // Only the value 1 reads as true; 2 reads as false, like 0.
    assertFalse(((BStatusBoolean) points[0].getOutStatusValue()).getBoolean());
    assertTrue(((BStatusBoolean) points[1].getOutStatusValue()).getBoolean());
    assertFalse(((BStatusBoolean) points[2].getOutStatusValue()).getBoolean());
    assertTrue(((BStatusBoolean) ((BMcQuayProxyExt) bo.getProxyExt()).getReadValue()).getBoolean());
  }

  @Test
  public void enumReadDecodesEachEnumTypeFromItsRegister()
  {
    // Each index is a BMcQuayMainEnum ordinal. The ext's enum type picks both the register and the
    // range, whatever register was given.
    String[] registers = { "0801", "043D", "081C", "081D", "081E", "081F" };
    Type[] types = { BMcQuayCurrentAlarmEnum.TYPE, BMcQuayUnitStatusEnum.TYPE, BMcQuayCompressorAlarm1Enum.TYPE,
      BMcQuayCompressorAlarm2Enum.TYPE, BMcQuayCompressorAlarm3Enum.TYPE, BMcQuayCompressorAlarm4Enum.TYPE };
    for (int ordinal = 0; ordinal < registers.length; ordinal++)
    {
      // The stored values run 1 to 5 and then back to 1 (index % 5 + 1), and each is decoded as
      // that ordinal of the type's range.
      unit.registers.put(registers[ordinal], ordinal % 5 + 1);
      BMcQuayEnumProxyExt ext = new BMcQuayEnumProxyExt();
      ext.setEnumType(BMcQuayMainEnum.make(ordinal));
      // On poll the register "-" is replaced by the enum type's register, as the first assert
      // checks.
      BMcQuayEnum point = Rig.point(device, "enum" + ordinal, new BMcQuayEnum(), ext, "-");
      poll(point);
      assertEquals(registers[ordinal], ext.getRegisterHex());
      assertSame(BEnumRange.make(types[ordinal]).get(ordinal % 5 + 1, false), ext.getEnumValue().getValue());
      assertSame(ext.getEnumValue().getValue(), ((BStatusEnum) point.getOutStatusValue()).getValue());
      assertEquals(BEnumRange.make(types[ordinal]), point.getFacets().get("range"));
    }
    // enum2 uses the first compressor alarm type and holds 3, whose tag is "Frost".
    assertEquals("Frost", ((BStatusEnum) ((BMcQuayEnum) device.getPoints().get(device.getPoints().getProperty("enum2"))).getOutStatusValue()).getValue().getTag());

    // no unit status has ordinal 21
    unit.registers.put("043D", 21);
    BMcQuayEnumProxyExt ext = new BMcQuayEnumProxyExt();
    ext.setEnumType(BMcQuayMainEnum.McquayUnitStatus);
    BMcQuayEnum status = Rig.point(device, "status", new BMcQuayEnum(), ext, "-");
    poll(status);
    // A value outside the unit status range puts out in fault.
    assertTrue(status.getOutStatusValue().isStatusFault());
  }

  @Test
  public void theExtIsPolledWhileStarted() throws Exception
  {
    unit.registers.put("0120", 0x48);
    BMcQuayAI ai = Rig.point(device, "ai", new BMcQuayAI(), new BMcQuayAnalogProxyExt(), "0120");
    // started() begins the ext's own polling, and the loop waits up to about two seconds for 72.
    ai.getProxyExt().started();
    for (int i = 0; i < 100 && ((BStatusNumeric) ai.getOutStatusValue()).getNumeric() != 72; i++)
      Thread.sleep(20);
    assertEquals(72.0, ((BStatusNumeric) ai.getOutStatusValue()).getNumeric(), 0);

    ai.getProxyExt().stopped();
    // The register changes 300 ms after stopped(), and 600 ms later out still shows 72, so no poll
    // ran after stopping.
    Thread.sleep(300);
    unit.registers.put("0120", 0x10);
    Thread.sleep(600);
    assertEquals(72.0, ((BStatusNumeric) ai.getOutStatusValue()).getNumeric(), 0);
  }

  @Test
  public void numericWrite()
  {
    unit.registers.put("0120", 0);
    BMcQuayAO ao = Rig.point(device, "ao", new BMcQuayAO(), new BMcQuayAnalogProxyExt(), "0120");
    // 200 fits one register, so 0xC8 is written and the write value shows 200.0 {ok}.
    ao.set(200);
    assertEquals(0xC8, (int) unit.registers.get("0120"));
    assertEquals("200.0 {ok}", ((BMcQuayProxyExt) ao.getProxyExt()).getWriteValue().toString());

    unit.registers.put("0121", 0);
    ((BMcQuayProxyExt) ao.getProxyExt()).setDataLenRegisters(2);
    // With two registers, 500 is split high byte first: 0x01 goes into 0120 and 0xF4 into 0121.
    ao.set(500);
    assertEquals(0x01, (int) unit.registers.get("0120"));
    assertEquals(0xF4, (int) unit.registers.get("0121"));
  }

  @Test
  public void numericWriteFailures()
  {
    BMcQuayAO nak = Rig.point(device, "nak", new BMcQuayAO(), new BMcQuayAnalogProxyExt(), "0300");
    BMcQuayDevice absent = Rig.device(network, "Absent", 4, 7);
    BMcQuayAO unanswered = Rig.point(absent, "unanswered", new BMcQuayAO(), new BMcQuayAnalogProxyExt(), "0120");
    // Neither the refused write nor the unanswered one leaves a successful write value.
    nak.set(7);
    unanswered.set(7);
    assertNoWriteOk(nak, unanswered);

    unit.registers.put("0120", 1);
    BMcQuayAO ao = Rig.point(device, "ao", new BMcQuayAO(), new BMcQuayAnalogProxyExt(), "0120");
    // The write is blocked first by the disabled network and then by the device that pingFail
    // marked down, so 0120 keeps 1.
    network.setEnabled(false);
    ao.set(9);
    network.setEnabled(true);
    device.pingFail("down");
    ao.set(9);
    assertEquals(1, (int) unit.registers.get("0120"));
    assertNoWriteOk(ao);
  }

  @Test
  public void booleanWrite()
  {
    unit.registers.put("0200", 7);
    BMcQuayBO bo = Rig.point(device, "bo", new BMcQuayBO(), new BMcQuayBooleanProxyExt(), "0200");
    // true writes 1 over the earlier 7, and false writes 0.
    bo.set(true);
    assertEquals(1, (int) unit.registers.get("0200"));
    bo.set(false);
    assertEquals(0, (int) unit.registers.get("0200"));
    assertFalse(((BStatusBoolean) ((BMcQuayProxyExt) bo.getProxyExt()).getWriteValue()).getBoolean());

    BMcQuayDevice absent = Rig.device(network, "Absent", 4, 7);
    BMcQuayBO unanswered = Rig.point(absent, "unanswered", new BMcQuayBO(), new BMcQuayBooleanProxyExt(), "0200");
    unanswered.set(true);
    assertNoWriteOk(unanswered);
  }

  @Test
  public void uploadAndDownload()
  {
    BMcQuayDeviceFolder folder = new BMcQuayDeviceFolder();
    network.add("folder", folder);
    // The device sits in a device folder and bo sits in a point folder, so the checks show that
    // upload and download reach through both folders.
    device = new BMcQuayDevice();
    device.setMasterNodeL2Addr(3);
    device.setSlaveNodeL3Addr(7);
    folder.add("Unit2", device);
    BMcQuayPointFolder points = new BMcQuayPointFolder();
    device.getPoints().add("folder", points);
    CommTest.holdIdent(unit, "MQ-AHU01");
    unit.registers.put("0120", 0x48);
    unit.registers.put("0200", 0);
    BMcQuayAI ai = Rig.point(device, "ai", new BMcQuayAI(), new BMcQuayAnalogProxyExt(), "0120");
    BMcQuayAO ao = Rig.point(device, "ao", new BMcQuayAO(), new BMcQuayAnalogProxyExt(), "0121");
    BMcQuayBO bo = new BMcQuayBO();
    bo.setProxyExt(new BMcQuayBooleanProxyExt());
    ((BMcQuayProxyExt) bo.getProxyExt()).setRegisterHex("0200");
    points.add("bo", bo);

    // Upload fills the software ident and ai's out value (72 from 0120) from the unit.
    network.upload(new BUploadParameters());
    assertEquals("MQ-AHU01", device.getSoftwareIdent());
    assertEquals(72.0, ((BStatusNumeric) ai.getOutStatusValue()).getNumeric(), 0);

    // 0121 is created here, before the download writes ao's out value 42 into it and bo's true as
    // 1 into 0200.
    unit.registers.put("0121", 0);
    ao.set(BControlPoint.out, new BStatusNumeric(42), null);
    bo.set(BControlPoint.out, new BStatusBoolean(true), null);
    network.download(new BDownloadParameters());
    assertEquals(42, (int) unit.registers.get("0121"));
    assertEquals(1, (int) unit.registers.get("0200"));
  }

  /**
   * Calls poll() on each point's ext in turn; the asserts right after rely on each read having
   * finished when poll returns.
   */
  private static void poll(BControlPoint... points)
  {
    for (BControlPoint point : points)
      ((BMcQuayProxyExt) point.getProxyExt()).poll();
  }

  /**
   * A successful write leaves a numeric or boolean status value as the ext's write value, so any
   * other type counts as no successful write.
   */
  private static void assertNoWriteOk(BControlPoint... points)
  {
    for (BControlPoint point : points)
    {
      BStatusValue written = ((BMcQuayProxyExt) point.getProxyExt()).getWriteValue();
      assertFalse(written instanceof BStatusNumeric || written instanceof BStatusBoolean);
    }
  }
}
