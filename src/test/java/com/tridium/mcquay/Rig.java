package com.tridium.mcquay;

import java.io.IOException;
import java.io.InputStream;

import com.tridium.mcquay.point.BMcQuayProxyExt;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDriverContainer;
import javax.baja.serial.SerialLine;
import javax.baja.sys.BRelTime;

/**
 * Builds what the host builds for the tests: Drivers, a McQuay network on a port and its devices.
 */
final class Rig
{
  static BMcQuayNetwork network(String port)
  {
    BMcQuayNetwork network = new BMcQuayNetwork();
    network.getSerialPortConfig().setPortName(port);
    network.setResponseTimeout(BRelTime.make(300));
    new BDriverContainer().add("McQuayNetwork", network);
    return network;
  }

  static BMcQuayDevice device(BMcQuayNetwork network, String name, int l2Addr, int l3Addr)
  {
    BMcQuayDevice device = new BMcQuayDevice();
    device.setMasterNodeL2Addr(l2Addr);
    device.setSlaveNodeL3Addr(l3Addr);
    network.add(name, device);
    return device;
  }

  /** A point with its proxy ext on a register, under the device's points. */
  static <T extends BControlPoint> T point(BMcQuayDevice device, String name, T point, BMcQuayProxyExt ext, String register)
  {
    ext.setRegisterHex(register);
    point.setProxyExt(ext);
    device.getPoints().add(name, point);
    return point;
  }

  /** The next request frame the network sent on a line the test plays the unit on. */
  static String request(SerialLine line, int length) throws IOException
  {
    InputStream in = line.getDeviceInput();
    StringBuilder frame = new StringBuilder();
    while (frame.length() < length)
      frame.append((char) in.read());
    return frame.toString();
  }

  /** Answers the next requests of this length, one reply each. */
  static void answer(SerialLine line, int length, String... replies)
  {
    Thread t = new Thread(() ->
    {
      try
      {
        for (String reply : replies)
        {
          request(line, length);
          line.getDeviceOutput().write(reply.getBytes());
        }
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    });
    t.setDaemon(true);
    t.start();
  }

  private Rig() {}
}
