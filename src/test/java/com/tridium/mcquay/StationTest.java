/*
 * Checks where the driver's components may be added in a component tree, and what starting the
 * drivers container does without a licence. Placement is tested by adding components directly and
 * asserting the exception type and, where one is given, its message. No serial port is involved.
 */
package com.tridium.mcquay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import com.tridium.mcquay.point.BMcQuayAI;
import com.tridium.mcquay.point.BMcQuayAO;
import com.tridium.mcquay.point.BMcQuayBI;
import com.tridium.mcquay.point.BMcQuayBO;
import com.tridium.mcquay.point.BMcQuayEnum;
import com.tridium.mcquay.point.BMcQuayPointFolder;

import javax.baja.driver.BDriverContainer;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.sys.BComponent;
import javax.baja.sys.LocalizableRuntimeException;

import org.junit.Test;

public class StationTest
{
  @Test
  public void placementRules()
  {
    BDriverContainer drivers = new BDriverContainer();
    BMcQuayNetwork network = new BMcQuayNetwork();
    drivers.add("McQuayNetwork", network);
    // A network is accepted only under a BDriverContainer and never inside another network.
    assertSame(drivers, network.getParent());
    assertEquals("Only allowed as child of a station", assertThrows(LocalizableRuntimeException.class,
      () -> new BComponent().add("McQuayNetwork", new BMcQuayNetwork())).getMessage());
    assertEquals("Cannot add McQuayNetwork under a McQuayNetwork", assertThrows(LocalizableRuntimeException.class,
      () -> network.add("inner", new BMcQuayNetwork())).getMessage());

    BMcQuayDeviceFolder folder = new BMcQuayDeviceFolder();
    network.add("folder", folder);
    // Device folders can nest. Devices go under the network or a device folder, but not straight
    // under the drivers container or under another device.
    folder.add("subfolder", new BMcQuayDeviceFolder());
    BMcQuayDevice device = new BMcQuayDevice();
    network.add("Unit1", device);
    folder.add("Unit2", new BMcQuayDevice());
    assertThrows(IllegalArgumentException.class, () -> drivers.add("Unit3", new BMcQuayDevice()));
    assertEquals("McQuayDevice cannot be child of McQuayDevice", assertThrows(LocalizableRuntimeException.class,
      () -> device.add("Unit4", new BMcQuayDevice())).getMessage());

    BMcQuayPointFolder pointFolder = new BMcQuayPointFolder();
    device.getPoints().add("pointFolder", pointFolder);
    // Three sets of the six point kinds: one for the device's points, one for the point folder and
    // one to add wrongly to the device itself.
    BComponent[][] points = new BComponent[3][];
    for (int i = 0; i < 3; i++)
      points[i] = new BComponent[] { new BMcQuayAI(), new BMcQuayAO(), new BMcQuayBI(), new BMcQuayBO(), new BMcQuayEnum(), new BMcQuayPointFolder() };
    for (int i = 0; i < points[0].length; i++)
    {
      device.getPoints().add("p" + i, points[0][i]);
      pointFolder.add("p" + i, points[1][i]);
      BComponent misplaced = points[2][i];
      // Adding a point or a point folder directly to the device throws, while the same kinds are
      // accepted under points and inside a point folder.
      assertThrows(IllegalArgumentException.class, () -> device.add("p", misplaced));
      assertSame(pointFolder, points[1][i].getParent());
    }
  }

  @Test
  public void startingTheStationReportsTheLicenceRefusalAndLeavesTheNetworkNotRunning()
  {
    BDriverContainer drivers = new BDriverContainer();
    BMcQuayNetwork network = new BMcQuayNetwork();
    drivers.add("McQuayNetwork", network);
    BMcQuayDevice device = new BMcQuayDevice();
    network.add("Unit1", device);

    // Starting the container throws the licence refusal for the driver's feature. The container
    // still counts as running, while the network, its device and the comm stay stopped.
    FeatureNotLicensedException refusal = assertThrows(FeatureNotLicensedException.class, drivers::start);
    assertTrue(refusal.getMessage().contains("tridium:mcquay"));
    assertTrue(drivers.isRunning());
    assertFalse(network.isRunning());
    assertFalse(device.isRunning());
    assertFalse(network.isCommActive());
  }
}
