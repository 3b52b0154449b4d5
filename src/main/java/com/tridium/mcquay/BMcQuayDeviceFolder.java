package com.tridium.mcquay;

import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Device Folder object exists in the driver schema purely as structure for organising devices and other device folders.
 * Device Folder has no other jobs than to group devices like file folders.
 */
public class BMcQuayDeviceFolder 
    extends BDeviceFolder
{
    ////////////////////////////////////////////////////////////////
    // Class
    ////////////////////////////////////////////////////////////////
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BMcQuayDeviceFolder.class);

    public final BMcQuayNetwork getMcQuayNetwork()
    {
        return (BMcQuayNetwork) getNetwork();
    }

    /**
     * Folders follow the same parent rule as devices. This lets devices and folders nest at any
     * folder depth below the network.
     */
    public boolean isParentLegal(BComponent parent)
    {
        return (parent instanceof BMcQuayNetwork      // a device under a network component folder
          ||  parent instanceof BMcQuayDeviceFolder); // a device under a device folder
    } 

}
