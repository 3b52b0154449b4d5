/*
 * Holds the raw bytes of a device reply together with a length. toDebugString uses that length to
 * limit its hex dump, and the request classes' toResponse methods read the bytes through getBytes.
 */
package com.tridium.mcquay.messages;

import com.tridium.basicdriver.message.ReceivedMessage;

import javax.baja.util.ByteArrayUtil;

public class McQuayReceivedMessage extends ReceivedMessage
{
    private byte[] data;
    private int len;

    public byte[] getBytes()
    {
        return data;
    }

    public int getLength()
    {
        return len;
    }

    /**
     * A string representation that indicates the contents of this message.
     */
    public String toDebugString()
    {
        // Only the first len bytes are dumped, not the whole array.
        return ByteArrayUtil.toHexString(data, 0, len);
    }

    public McQuayReceivedMessage(byte[] data, int len)
    {
        // The array reference itself is kept, so later changes the caller makes to it show
        // through.
        this.data = data;
        this.len = len;
    }

}
