/*
 * Reads bytes from a whole array or from an offset-and-length slice of it, with all behavior
 * inherited from ByteArrayInputStream.
 */
package com.tridium.mcquay.messages;

import java.io.ByteArrayInputStream;

public class McQuayInputStream extends ByteArrayInputStream
{
    public McQuayInputStream(byte[] buf)
    {
        super(buf);
    }

    public McQuayInputStream(byte[] buf, int offset, int length)
    {
        super(buf, offset, length);
    }
}
