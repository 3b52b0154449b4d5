// Stand-in for the host framework's BSerialHelper: the settings of a network's serial port.
package javax.baja.serial;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BSerialHelper
  extends BStruct
{
  public static final Property portName = newProperty(0, "none", null);
  public String getPortName() { return getString(portName); }
  public void setPortName(String v) { setString(portName, v, null); }

  public static final Property baudRate = newProperty(0, BSerialBaudRate.baud9600, null);
  public BSerialBaudRate getBaudRate() { return (BSerialBaudRate) get(baudRate); }
  public void setBaudRate(BSerialBaudRate v) { set(baudRate, v, null); }

  public static final Property dataBits = newProperty(0, BSerialDataBits.dataBits8, null);
  public BSerialDataBits getDataBits() { return (BSerialDataBits) get(dataBits); }
  public void setDataBits(BSerialDataBits v) { set(dataBits, v, null); }

  public static final Property stopBits = newProperty(0, BSerialStopBits.stopBit1, null);
  public BSerialStopBits getStopBits() { return (BSerialStopBits) get(stopBits); }
  public void setStopBits(BSerialStopBits v) { set(stopBits, v, null); }

  public static final Property parity = newProperty(0, BSerialParity.none, null);
  public BSerialParity getParity() { return (BSerialParity) get(parity); }
  public void setParity(BSerialParity v) { set(parity, v, null); }

  public static final Property flowControlMode = newProperty(0, BSerialFlowControlMode.none, null);
  public BSerialFlowControlMode getFlowControlMode() { return (BSerialFlowControlMode) get(flowControlMode); }
  public void setFlowControlMode(BSerialFlowControlMode v) { set(flowControlMode, v, null); }
}
