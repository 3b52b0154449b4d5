/*
 * Models one McQuay unit on the serial network and drives its ping, upload and download. doPing
 * sends eight synchronous read requests through the parent BMcQuayNetwork, addressed by
 * masterNodeL2Addr and slaveNodeL3Addr and carrying the network password. It joins the returned
 * text into softwareIdent and moves deviceStatus between "On-Line" and "Off-Line". doUpload pings
 * and then polls every McQuay proxy point under the points container. doDownload writes the points
 * back, and loadPoints walks point folders recursively for both.
 */
package com.tridium.mcquay;

import com.tridium.basicdriver.BBasicDevice;
import com.tridium.mcquay.messages.McQuayReadRequest;
import com.tridium.mcquay.messages.McQuayReadResponse;
import com.tridium.mcquay.point.BMcQuayPointDeviceExt;
import com.tridium.mcquay.point.BMcQuayPointFolder;
import com.tridium.mcquay.point.BMcQuayProxyExt;

import javax.baja.control.BControlPoint;

import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.IFuture;

/**
 * The Driver Device Component contains the entire protocol-specific device
 * configuration for proxy points under it. Therefore, it represents the entity to which proxy points are bound. It is
 * through the Device Component that a method of addressing the remote device on the local network is provided.
 */
public class BMcQuayDevice
    extends BBasicDevice
{ 
    /**
     * Layer-2 address of the master node, limited to 0–255 and defaulting to 0; doPing puts it
     * into every read request it builds.
     */
    public static final Property masterNodeL2Addr = newProperty(0, 0, BFacets.makeInt(0, 255));
    public int getMasterNodeL2Addr()   { return getInt(masterNodeL2Addr); }
    public void setMasterNodeL2Addr(int v)  { setInt(masterNodeL2Addr, v, null); }

    /**
     * Layer-3 address of the slave node, limited to 0–255 and defaulting to 255; it goes with
     * masterNodeL2Addr into each ping read.
     */
    public static final Property slaveNodeL3Addr = newProperty(0, 255, BFacets.makeInt(0, 255));
    public int getSlaveNodeL3Addr()   { return getInt(slaveNodeL3Addr); }
    public void setSlaveNodeL3Addr(int v)  { setInt(slaveNodeL3Addr, v, null); }

    public static final Property pingRegisterHex = newProperty(4, "-", null);
    public String getPingRegisterHex() { return getString(pingRegisterHex); }
    public void setPingRegisterHex(String v) { setString(pingRegisterHex, v, null); }

    /**
     * doPing fills this only after all eight identification reads succeed, joining their text in
     * register order; any failure leaves the previous value in place.
     */
    public static final Property softwareIdent = newProperty(1, "-", null);
    public String getSoftwareIdent() { return getString(softwareIdent); }
    public void setSoftwareIdent(String v) { setString(softwareIdent, v, null); }

    // Current status of device:  Off-Line, On-Line
    public static final Property deviceStatus = newProperty(1, "Off-Line", null);
    public String getDeviceStatus() { return getString(deviceStatus); }
    public void setDeviceStatus(String v) { setString(deviceStatus, v, null); }

    // User-defined points
    public static final Property points = newProperty(0, new BMcQuayPointDeviceExt(), BFacets.makeInt(1, 255));
    /**
     * Root of the point tree that loadPoints walks for upload and download.
     */
    public BMcQuayPointDeviceExt getPoints() { return (BMcQuayPointDeviceExt)get(points); }
    public void setPoints(BMcQuayPointDeviceExt v) { set(points, v, null); }

    ////////////////////////////////////////////////////////////////
    // Actions
    ////////////////////////////////////////////////////////////////
    public static final Action upload = newAction(20, new BUploadParameters(), null);
    /**
     * The framework dispatches this action to doUpload.
     */
    public void upload(BUploadParameters parameter) { invoke(upload, parameter, null); }

    public static final Action download = newAction(20, new BDownloadParameters(), null);
    /**
     * The framework dispatches this action to doDownload.
     */
    public void download(BDownloadParameters parameter) { invoke(download, parameter, null); }

    ////////////////////////////////////////////////////////////////
    // Class
    ////////////////////////////////////////////////////////////////
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BMcQuayDevice.class);

    public final BMcQuayNetwork getMcQuayNetwork()
    {
        return (BMcQuayNetwork) getNetwork();
    }

    @Override
    public Type getNetworkType()
    {
        return BMcQuayNetwork.TYPE;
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
    }

    /**
     * Callback when the component is stopped.
     */
    public void stopped()
        throws Exception
    {
        super.stopped();
    }
    
    /**
     * A device may sit directly under the network or inside device folders nested to any depth;
     * any other parent is refused.
     */
    public boolean isParentLegal(BComponent parent)
    {
        return (parent instanceof BMcQuayNetwork      // a device under a network component folder
          ||  parent instanceof BMcQuayDeviceFolder); // a device under a device folder
    }
    
    public  void changed(Property p, Context cx)
    {
        if (cx == Context.decoding) return;  // ignore changes during decoding
    }

    /**
     * Nesting a device inside a device is refused by throwing, so the caller gets a localized
     * error rather than a false result; every other child is accepted.
     */
    public boolean isChildLegal(BComponent kid) 
        throws LocalizableRuntimeException
    {
        if(kid instanceof BMcQuayDevice)
        {
            throw new LocalizableRuntimeException ("mcquay", "McQuayDevice cannot be child of McQuayDevice");
        }
        else
        {
            return true;
        }
    }

    /**
     * Runs the whole ping on the calling thread before returning, rather than queuing it.
     */
    public IFuture postPing()
    {
        doPing();
        return null;
    }

    public void doPing()
    {
        BMcQuayNetwork mcnet = (BMcQuayNetwork) getNetwork();
        
        // The network is checked before the device, so a device under a disabled or inactive
        // network is marked Off-Line even when the device itself is disabled.
        if (mcnet.isDisabled() || (!mcnet.isCommActive()))
        {
            pingFail("Ping failed");
            setDeviceStatus("Off-Line");
            return;
        }
        // A disabled device on a working network returns here with no traffic, and its status is
        // left as it was.
        if (isDisabled())
            return;

        try
        {
            // Read the software identification registers one at a time
            int readRequest = 8;
            McQuayReadRequest rr = null;
            // Eight consecutive registers are read, starting at 0x0A08, so the addresses run from
            // 0A08 through 0A0F.
            String reg = "0A08";

            int register;
            int numericReg = Integer.parseInt(reg, 16);
            String tempreg = reg;
            McQuayReadResponse sr;

            String softwareIdStr = "";
            for (int i = 0; i < readRequest; i++)
            {
                register = numericReg + i;
                // toHexString drops leading zeros and writes lowercase, so the loop below pads to
                // four digits: for i=2, 0x0A0A becomes "a0a" and then "0a0a".
                tempreg = Integer.toHexString(register);

                while (tempreg.length() < 4)
                    tempreg = "0" + tempreg;

                rr = new McQuayReadRequest(1, getMasterNodeL2Addr(), getSlaveNodeL3Addr(), tempreg, mcnet.getPassword());
                rr.isPing = true;
                // Blocks until a response arrives; a null result is treated as a failed ping.
                sr = (McQuayReadResponse) mcnet.sendSync(rr);
                if ((sr == null)||(sr.isError())) 
                {
                    pingFail("Ping Failed");
                    setDeviceStatus("Off-Line");
                    return;
                }
                else if (sr.exceptionCode == 2)
                {
                    // A response carrying exception code 2 counts as a failure even when it is not
                    // flagged as an error.
                    pingFail("Ping Failed");
                    setDeviceStatus("Off-Line");                    
                    return;
                }
                // Status goes On-Line after each good read, so a failure on a later register flips
                // it back to Off-Line and returns before softwareIdent is written.
                pingOk();
                softwareIdStr += sr.strData;
                setDeviceStatus("On-Line");
            }
            setSoftwareIdent(softwareIdStr);
            return;
        }
        catch (Exception e)
        {
            // Any exception in the loop reports a failed ping, but deviceStatus keeps whatever the
            // loop last set.
            pingFail("caught exception");
            return;
        }
    }

    /**
     * Reads the unit into the station: the ping, then one poll of each proxy point.
     */
    public void doUpload(BUploadParameters parameter)
    {
        // The ping runs first so that status and identity are refreshed, but point polling still
        // follows whatever the ping result.
        doPing();
        loadPoints(getPoints(), true);
    }

    /**
     * Writes the out value of each writable point to the unit through its proxy ext.
     */
    public void doDownload(BDownloadParameters parameter)
    {
        // Download skips the ping and only pushes point values.
        loadPoints(getPoints(), false);
    }

    /**
     * Recursive walk shared by upload and download; the flag chooses between polling and writing
     * at each proxy point.
     */
    private void loadPoints(BComponent folder, boolean upload)
    {
        BComponent[] kids = folder.getChildren(BComponent.class);
        for (int i = 0; i < kids.length; i++)
        {
            // Point folders are descended to any depth with the same flag.
            if (kids[i] instanceof BMcQuayPointFolder)
            {
                loadPoints(kids[i], upload);
            }
            else if (kids[i] instanceof BControlPoint && ((BControlPoint)kids[i]).getProxyExt() instanceof BMcQuayProxyExt)
            {
                BControlPoint point = (BControlPoint)kids[i];
                BMcQuayProxyExt ext = (BMcQuayProxyExt)point.getProxyExt();
                // Upload polls every McQuay proxy point; download writes only writable points,
                // sending the current out status value; any other children are skipped.
                if (upload)
                    ext.poll();
                else if (point.isWritablePoint())
                    ext.doWrite(point.getOutStatusValue());
            }
        }
    }
}
