/*
 * Builds a McQuay read command as ASCII text, writes it to the network, and turns the device's
 * reply into a McQuayReadResponse. The constructor fills in the data length, both addresses, the
 * register and the password. getByteArray maps the data length to a command digit, then appends
 * the password, each address as two hex digits, and the register. toResponse casts the raw reply
 * to McQuayReceivedMessage and parses it with the same data length.
 */
package com.tridium.mcquay.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

import java.io.OutputStream;

public class McQuayReadRequest extends McQuayMessage
{
    public byte[] getByteArray()
    {
        String pktCmdType = null;
        // Lengths 8, 4, 2 and 1 map to digits 3, 2, 1 and 0; any other length, including 0, falls
        // back to 0 as for a single byte.
        switch (dataLen)
        {
            case 8:
                pktCmdType = "3";
                break;
            case 4:
                pktCmdType = "2";
                break;
            case 2:
                pktCmdType = "1";
                break;
            case 1:
                pktCmdType = "0";
                break;
            default:
                pktCmdType = "0";
                break;
        }
        StringBuffer sb = new StringBuffer();
        // Each address keeps only its low 8 bits, split into two nibbles so it is always exactly
        // two hex digits: l2Addr 5 gives "05" and 0x1AB gives "AB". A null password or register is
        // appended as the text "null".
        sb.append(" ").append("A").append(pktCmdType).append(password).append(Integer.toHexString((l2Addr & 0xF0) >> 4)).append(Integer.toHexString(l2Addr & 0xF)).append(Integer.toHexString((l3Addr & 0xF0) >> 4)).append(Integer.toHexString(l3Addr & 0xF)).append(register);
        // Upper-casing covers the hex digits and any lower-case letters in the password or
        // register.
        String cmd = sb.toString().toUpperCase();
        mcQuayReadLog.trace("Read Request Command is::" + cmd);
        return cmd.getBytes();
    }

    public void write(OutputStream out)
        throws Exception
    {
        try
        {
            out.write(getByteArray());
        }
        catch (Exception ex)
        {
            // Failures are logged and thrown on to the transmitter, which reports them.
            mcQuayReadLog.error("Exception in McQuayReadRequest-->write() method");
            throw ex;
        }
    }

    /**
     * Generates a Response out of the request.
     *
     * @param rmsg ReceivedMessage
     * @return Response Message
     */
    public Message toResponse(ReceivedMessage rmsg)
    {
        // A received message of any other type throws ClassCastException here.
        McQuayReceivedMessage rcvdmsg = (McQuayReceivedMessage) rmsg;
       	McQuayReadResponse res = new McQuayReadResponse(this);
        // The false flag sends the trace to the read log, and dataLen tells the parser how many
        // hex-digit pairs to decode.
        res.readResponse(rcvdmsg.getBytes(), this.dataLen, false);

        return res;
    }

    public String toDebugString()
    {
        StringBuffer s = new StringBuffer();

        return s.toString();
    }

    public McQuayReadRequest()
    {
    }

    public McQuayReadRequest(int dataLen, int l2Addr, int l3Addr, String reg, String password)
    {
        this.dataLen = dataLen;
        this.l2Addr = l2Addr;
        this.l3Addr = l3Addr;
        this.register = reg;
        this.password = password;
        this.isPing = false;
    }
}
