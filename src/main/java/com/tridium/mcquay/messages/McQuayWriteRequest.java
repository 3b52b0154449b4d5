/*
 * Builds a McQuay write command that sets one register to a single byte value, writes it as ASCII
 * text, and parses the reply with McQuayReadResponse in write mode. The command has a fixed "90"
 * type, followed by the password, the two-digit hex addresses, the register and the value as two
 * hex digits.
 */
package com.tridium.mcquay.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

import java.io.OutputStream;

public class McQuayWriteRequest extends McQuayMessage
{
    public final byte[] getByteArray()
    {
    	StringBuffer sb = new StringBuffer();
    	// Only the low 8 bits of value are sent: 300 (0x12C) becomes "2C", so callers must split
    	// wider values themselves.
    	sb.append(" ").append("90").append(password).append(Integer.toHexString((l2Addr & 0xF0) >> 4)).append(Integer.toHexString(l2Addr & 0xF)).append(Integer.toHexString((l3Addr & 0xF0) >> 4)).append(Integer.toHexString(l3Addr & 0xF)).append(register).append(Integer.toHexString((value & 0xF0)>>4)).append(Integer.toHexString(value & 0xF));
        String cmd = sb.toString().toUpperCase();
        mcQuayWriteLog.trace("Write Request Command is::" + cmd);
        return cmd.getBytes();
    }

    public Message toResponse(ReceivedMessage rmsg)
    {
        McQuayReceivedMessage rcvdmsg = (McQuayReceivedMessage) rmsg;
        
       	McQuayReadResponse res = new McQuayReadResponse(this);
		// The constructors leave dataLen at 0, so unless it is set elsewhere no data digits are
		// decoded. The true flag routes the trace to the write log.
		res.readResponse(rcvdmsg.getBytes(),this.dataLen, true);
		
		return res;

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
            mcQuayWriteLog.trace("Exception in McQuayWriteRequest-->write() method");
            throw ex;
        }
    }

    public McQuayWriteRequest()
    {
    }

    public McQuayWriteRequest(int l2Addr,int l3Addr, String reg, String password, int value)
    {
        this.isPing = false;
        this.l2Addr = l2Addr;
        this.l3Addr = l3Addr;
        this.register = reg;
        this.password = password;
        this.value = value;
    }
}
