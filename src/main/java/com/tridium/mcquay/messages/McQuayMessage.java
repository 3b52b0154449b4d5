package com.tridium.mcquay.messages;

import com.tridium.basicdriver.message.Message;

import java.io.OutputStream;

import javax.baja.log.Log;

/*
 * An abstract class Message used by Driver, contains fields common to McQuay requests.
 */

public abstract class McQuayMessage extends Message
{
    /**
     * Number of data bytes expected back. getResponseMsgSize returns it unchanged, and read
     * requests also derive their command type digit from it.
     */
    public int dataLen;
    public int l2Addr;
    public int l3Addr;
    public String register;
    public String password;
    public int value;

    public boolean isPing;
    Log mcQuayReadLog;
    Log mcQuayWriteLog;

    /**
     * Returns null here; request subclasses override it with the encoded ASCII frame.
     */
    public byte[] getByteArray()
    {
        return null;
    }

    public String toDebugString()
    {
        StringBuffer s = new StringBuffer();

        return s.toString();
    }

    /**
     * Get length of expected response message.
     */
    public int getResponseMsgSize()
    {
        return dataLen;
    }

    /**
     * Writes message to network.
     *
     * @param out OutputStream
     */
    public abstract void write(OutputStream out)
        throws Exception;


    private final void initFields()
    {
        mcQuayReadLog = Log.getLog("McQuayReadLog");
        mcQuayWriteLog = Log.getLog("McQuayWriteLog");
    }

    public McQuayMessage()
    {
        // Runs before any subclass constructor body, so both logs are set before a request is
        // built or encoded.
        initFields();
    }
}
