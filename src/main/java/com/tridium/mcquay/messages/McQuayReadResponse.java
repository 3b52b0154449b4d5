package com.tridium.mcquay.messages;

import com.tridium.basicdriver.message.ReceivedMessage;

import javax.baja.log.Log;

/**
 * This message represents the response that a McQuay Server device sends
 * back to a client when the client sends a read or write request.
 */
public class McQuayReadResponse extends ReceivedMessage implements
                                                    McQuayMessageConst
{

    public int exceptionCode;
    public int data;
    public String strData;
    McQuayMessage request;
    Log mcQuayReadLog;
    Log mcQuayWriteLog;

    public McQuayReadResponse()
    {
        initFields();
    }

    public McQuayReadResponse(McQuayMessage req)
    {
        initFields();
        request = req;
    }

    /**
     * Only code 1 counts as an error. A negative acknowledgement (2) and the no-reply code 9 used
     * by the proxy extensions do not.
     */
    public boolean isError()
    {
        if (this.exceptionCode == 1)
            return true;
        else
            return false;

    }

    public int getValue()
    {
        return data;
    }

    public void setValue(int val)
    {
        data = val;
    }

    public String toString()
    {
        StringBuffer s = new StringBuffer();
        return s.toString();
    }

    /**
     * Parses the raw response bytes into the exception code and data.
     *
     * @param bresp raw response bytes
     * @param dataLen number of data bytes expected
     * @param isWrite true if this answers a write request
     */
    public void readResponse(byte[] bresp, int dataLen, boolean isWrite)
    {
        if(isWrite)
            mcQuayWriteLog.trace("Write Response Received::" + new String(bresp));
        else
            mcQuayReadLog.trace("Read Response Received::" + new String(bresp));

        // bresp must hold at least two bytes. An accepted frame is a space followed by '1' or 'B',
        // and only 'B' carries data.
        if ((bresp[0] == 0x20) && ((bresp[1] == 0x31) || (bresp[1] == 0x42)))
        {
            this.exceptionCode = 0;

            if (bresp[1] == 0x42)
            {
                // data bytes come as pairs of hex digits
                byte[] bytes = new byte[16];
                // Precondition: bresp holds at least 2 + 2 * dataLen bytes after the 'B'.
                this.data = 0;
                for (int i = 0; i < (2 * dataLen); i = i + 2)
                {
                    // Each pair of ASCII hex digits becomes one byte, and data accumulates
                    // big-endian. For example, "01F4" with dataLen 2 gives 500.
                    bytes[i / 2] = (byte) ((Character.digit((char) (bresp[2 + i]), 16) * 16) + Character.digit((char) (bresp[2 + i + 1]), 16));
                    this.data = (this.data * 256) + (0xff & bytes[i / 2]);
                }
                // strData holds the same bytes read as characters in the platform charset.
                strData = new String(bytes, 0, dataLen);
            }
        }
        else if (bresp[1] == 0x38)
        {
            // negative acknowledgement
            this.exceptionCode = 2;
        }
        else
        {
            // Any other frame sets code 1, the only code isError reports.
            this.exceptionCode = 1;
        }
    }

    public String toDebugString()
    {
        StringBuffer s = new StringBuffer();
        return s.toString();
    }

    private final void initFields()
    {
        exceptionCode = 0;
        data = 0;
        // strData stays "-" until a data frame is parsed.
        strData = "-";

        mcQuayReadLog = Log.getLog("McQuayReadLog");
        mcQuayWriteLog = Log.getLog("McQuayWriteLog");

    }
}
