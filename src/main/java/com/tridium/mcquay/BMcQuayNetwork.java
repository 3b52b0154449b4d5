/*
 * Represents the serial network that carries McQuay devices and device folders, and owns the comm
 * stack that devices send requests through. On start it forces the serial port to 9600 baud, 7
 * data bits, even parity, 1 stop bit and no flow control. makeComm builds the McQuayComm with its
 * receiver and transmitter. getPassword and initPassword both write the shared password field,
 * which devices pass in every read request. Upload and download actions recurse through device
 * folders and hand each BMcQuayDevice to its own doUpload or doDownload.
 */
package com.tridium.mcquay;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.serial.BSerialNetwork;
import com.tridium.mcquay.comm.BMcQuayUnsolicitedReceive;
import com.tridium.mcquay.comm.McQuayComm;
import com.tridium.mcquay.comm.McQuayCommReceiver;
import com.tridium.mcquay.comm.McQuayCommTransmitter;
import com.tridium.mcquay.messages.McQuayReadRequest;
import com.tridium.mcquay.messages.McQuayReadResponse;

import javax.baja.driver.BDriverContainer;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.driver.point.BTuningPolicyMap;
import javax.baja.license.Feature;
import javax.baja.log.Log;
import javax.baja.serial.BSerialBaudRate;
import javax.baja.serial.BSerialDataBits;
import javax.baja.serial.BSerialFlowControlMode;
import javax.baja.serial.BSerialHelper;
import javax.baja.serial.BSerialParity;
import javax.baja.serial.BSerialStopBits;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMcQuayNetwork
    extends BSerialNetwork
{

    /**
     * Handle unsolicited receive of mcquay event messages
     */
    public static final Property unsolicitedReceiveHandler = newProperty(0, new BMcQuayUnsolicitedReceive(), null);

    /**
     * Holds the component that handles unsolicited McQuay event messages.
     */
    public BMcQuayUnsolicitedReceive getUnsolicitedReceiveHandler() { return (BMcQuayUnsolicitedReceive)get(unsolicitedReceiveHandler); }
    public void setUnsolicitedReceiveHandler(BMcQuayUnsolicitedReceive v) { set(unsolicitedReceiveHandler, v, null); }

    /**
     * tuningPolicies
     */
    public static final Property tuningPolicies = newProperty(0, new BTuningPolicyMap(), null);
    public BTuningPolicyMap getTuningPolicies() { return (BTuningPolicyMap)get(tuningPolicies); }
    public void setTuningPolicies(BTuningPolicyMap v) { set(tuningPolicies, v, null); }


    ////////////////////////////////////////////////////////////////
    // Properties
    ////////////////////////////////////////////////////////////////
    /**
     * Site password in Hex
     */
    public static final Property sitePasswordHex = newProperty(0, "", null);
    /**
     * getPassword uses this text only when it is exactly eight characters long; otherwise it
     * substitutes a fixed value.
     */
    public String getSitePasswordHex() { return getString(sitePasswordHex); }
    public void setSitePasswordHex(String v) { setString(sitePasswordHex, v, null); }

    /**
     * Network-level actions, dispatched to doUpload and doDownload, which fan out to every device
     * below.
     */
    public static final Action upload = newAction(20, new BUploadParameters(), null);
    public void upload(BUploadParameters bup) { invoke(upload, bup, null); }

    public static final Action download = newAction(20, new BDownloadParameters(), null);
    public void download(BDownloadParameters bdp) { invoke(download, bdp, null); }


    ////////////////////////////////////////////////////////////////
    // Class
    ////////////////////////////////////////////////////////////////
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BMcQuayNetwork.class);


    @Override
    public Type getDeviceType()
    {
        // Tells the driver framework which component type to create for devices on this network.
        return BMcQuayDevice.TYPE;
    }


    @Override
    public Type getDeviceFolderType()
    {
        // Tells the driver framework which component type to create for device folders on this
        // network.
        return BMcQuayDeviceFolder.TYPE;
    }

    
    ////////////////////////////////////////////////////////////////
    // Daemon Thread
    ////////////////////////////////////////////////////////////////
    /**
     * Callback when the component is started.
     */
    public void started()
        throws Exception
    {
        super.started();
        // The serial settings are read, changed below, and written back as one object.
        BSerialHelper shelper =  ((BSerialNetwork)getNetwork()).getSerialPortConfig();
        
        try
        {
            // These values are imposed on every start, overwriting whatever serial settings were
            // configured before.
            shelper.setBaudRate(BSerialBaudRate.baud9600);
            shelper.setDataBits(BSerialDataBits.dataBits7); 
            shelper.setStopBits(BSerialStopBits.stopBit1);
            shelper.setParity(BSerialParity.even);
            shelper.setFlowControlMode(BSerialFlowControlMode.none);

            ((BSerialNetwork)getNetwork()).setSerialPortConfig(shelper);
        }
        catch(Exception e)
        {
            // A failure here is only logged, and the network keeps running with its previous
            // serial settings.
            mcQuayLog.error("Exception in McQuayNetwork-->started()");
        }
    }

    /**
     * Callback when the component is stopped.
     */
    public void stopped()
        throws Exception
    {
        super.stopped();
    }
    
    public boolean isParentLegal(BComponent parent) throws LocalizableRuntimeException
    {
        super.isParentLegal(parent);

        // Only a driver container may hold this network; any other parent gets a localized
        // exception instead of a false result.
        if (!(parent instanceof BDriverContainer))
        {
            // this network component can only be added directly under a Driver Container Component.
            throw new LocalizableRuntimeException ("mcquay", "Only allowed as child of a station");
        }

        return true;
    }

    public  void changed(Property p, Context c)
    {
        super.changed(p, c);
        if (!isRunning()) return;
    }

    @Override
    protected Comm makeComm()
    {
        // The comm object is also kept in mcquayComm, so the field refers to the most recently
        // built comm stack.
        McQuayComm comm = new McQuayComm(this , new McQuayCommReceiver(), new McQuayCommTransmitter());
        mcquayComm = comm;
        return comm;
    }
    
    public boolean isChildLegal(BComponent kid) throws LocalizableRuntimeException
    {
        // Nesting one McQuay network inside another is refused by throwing; any other child is
        // accepted.
        if(kid instanceof BMcQuayNetwork)
        {
            throw new LocalizableRuntimeException ("mcquay", "Cannot add McQuayNetwork under a McQuayNetwork");
        }
        else
        {
            return true;
        }
    }

    // check to make sure user has a valid licence to use this module
    public final Feature getLicenseFeature() { return Sys.getLicenseManager().getFeature("tridium", "mcquay"); }

    
    public String getPassword()
    {
        // Overwrites the shared password field, including any value initPassword built, with the
        // current site password property.
        password = getSitePasswordHex();
        
        // Only the length is checked, not the characters: "12AB" has four characters and so falls
        // back to "FFFFFFFF".
        if (password.length() != 8)
            password = "FFFFFFFF";
        
        return password;
    }
        
    /**
     * Reads four password registers from node 0/255 using a fixed placeholder password, and
     * rebuilds the shared field from them.
     */
    public boolean initPassword()
    {
        // read the password one byte at a time from four registers
        password = "";

        // read 802A
        McQuayReadResponse mqr_m1 = (McQuayReadResponse) sendSync(new McQuayReadRequest(1, 0, 255, "802A", "XXXXXXXX"));
        // read 802E
        McQuayReadResponse mqr_m2 = (McQuayReadResponse) sendSync(new McQuayReadRequest(1, 0, 255, "802E", "XXXXXXXX"));
        // read 8032
        McQuayReadResponse mqr_m3 = (McQuayReadResponse) sendSync(new McQuayReadRequest(1, 0, 255, "8032", "XXXXXXXX"));
        // read 8036
        McQuayReadResponse mqr_m4 = (McQuayReadResponse) sendSync(new McQuayReadRequest(1, 0, 255, "8036", "XXXXXXXX"));

        // If any of the four reads returns null or an error, the whole password falls back to
        // "FFFFFFFF" and the method reports false.
        if(mqr_m1 == null || mqr_m2 == null || mqr_m3 == null || mqr_m4 == null ||
           mqr_m1.isError() || mqr_m2.isError() || mqr_m3.isError() || mqr_m4.isError())
        {
            password = "FFFFFFFF";
            return false;
        }
        else
        {
            // Only the low byte of each response is used, split into two hex digits: data 0x3C
            // gives "3" then "c", so the four registers produce eight lowercase characters.
            password += Integer.toHexString((mqr_m1.data & 0xF0)>>4) +  Integer.toHexString(mqr_m1.data & 0x0F);
            password += Integer.toHexString((mqr_m2.data & 0xF0)>>4) +  Integer.toHexString(mqr_m2.data & 0x0F);
            password += Integer.toHexString((mqr_m3.data & 0xF0)>>4) +  Integer.toHexString(mqr_m3.data & 0x0F);
            password += Integer.toHexString((mqr_m4.data & 0xF0)>>4) +  Integer.toHexString(mqr_m4.data & 0x0F);
            return true;
        }            
    }

    /**
     * Shared by getPassword and initPassword; whichever runs last decides its value.
     */
    private String password;

    /**
     * Logger named "McQuayLog", created in initFields and used by started to report serial setup
     * errors.
     */
    Log mcQuayLog;    
    private McQuayComm mcquayComm;
    
    private final void initFields()
    {
        password = "";
        mcquayComm = null;
        mcQuayLog = Log.getLog("McQuayLog");        
    }

    public BMcQuayNetwork()
    {
        // Sets the plain Java fields, which are not component properties, as soon as the object is
        // built.
        initFields();
    }

    /**
     * Uploads each McQuay device below the network, device folders included.
     */
    public void doUpload(BUploadParameters bup)
    {
        // A non-null upload parameter is what makes loadDevices take the upload path.
        loadDevices(this, bup, null);
    }

    /**
     * Downloads each McQuay device below the network, device folders included.
     */
    public void doDownload(BDownloadParameters bdp)
    {
        // Passing null for the upload parameter makes loadDevices call each device's doDownload.
        loadDevices(this, null, bdp);
    }

    /**
     * Walks device folders to any depth and sends each BMcQuayDevice found to upload or download;
     * children of other types are ignored.
     */
    private void loadDevices(BComponent folder, BUploadParameters bup, BDownloadParameters bdp)
    {
        BComponent[] kids = folder.getChildren(BComponent.class);
        for (int i = 0; i < kids.length; i++)
        {
            if (kids[i] instanceof BMcQuayDeviceFolder)
                loadDevices(kids[i], bup, bdp);
            else if (kids[i] instanceof BMcQuayDevice && bup != null)
                ((BMcQuayDevice)kids[i]).doUpload(bup);
            else if (kids[i] instanceof BMcQuayDevice)
                ((BMcQuayDevice)kids[i]).doDownload(bdp);
        }
    }
}
