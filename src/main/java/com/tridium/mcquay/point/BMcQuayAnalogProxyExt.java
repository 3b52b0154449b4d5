/*
 * Connects a numeric point to a McQuay register. setOutValue turns a parsed read reply into the
 * point's value, and doWrite sends the commanded value to the device. Writes go through the
 * network's sendSync, using the device's L2 and L3 addresses and the network password. A
 * one-register point sends one write request; a two-register point sends the high byte, then the
 * low byte to the following register. Only a reply without an error reports the write as done
 * through writeOk.
 */
package com.tridium.mcquay.point;

import com.tridium.mcquay.BMcQuayDevice;
import com.tridium.mcquay.BMcQuayNetwork;
import com.tridium.mcquay.messages.McQuayReadResponse;
import com.tridium.mcquay.messages.McQuayWriteRequest;

import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Proxy extension mapping a numeric point to a McQuay device register.
 */
public class BMcQuayAnalogProxyExt
  extends BMcQuayProxyExt
{
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  
  ////////////////////////////////////////////////////////////////
  // Methods
  ////////////////////////////////////////////////////////////////

  public void started()
    throws Exception
  {
	super.started();
	       
	// This check only prints to the console, because started ends here either way.
	if (!isRunning())
	{
	  System.out.println("The control point is not running - return");
	  return;
	}	
  }
  
  public void setOutValue(McQuayReadResponse mqres)
  {
  	int rawValue;
  	// An error reply leaves the point untouched; no fault is reported.
  	if(!mqres.isError())
  	{
  		try
  		{
  			rawValue = mqres.getValue();
  		
  			BStatusNumeric res = new BStatusNumeric();
  		
  			// The raw integer register value is used as is, with no scaling.
  			res.setValue(rawValue);
  			res.setStatusFault(false);
  			res.setStatusDown(false);
  			readOk(res);
  		}
  		catch(Exception e)
  		{
  			mcQuayReadLog.error("Exception in McQuayAnalogProxyExt-->setOutValue()");
  		}
  	}
  }
  
  public void doWrite(BStatusValue out)
  {
    // super.doWrite runs before any check, so it happens even when the network is disabled or the
    // device is down.
    super.doWrite(out);
    
    try
    {
	BMcQuayDevice mcQuayDevice  = getMcQuayDevice();
	BMcQuayNetwork mcQuayNtwk = getMcQuayNetwork();

	if(mcQuayNtwk.isDisabled() || mcQuayDevice.isDown())
	{
		return;
	}
	
		// The cast needs a numeric status value; any other type throws, and the exception is only
		// logged.
		double set = ((BStatusNumeric)out).getNumeric();
		McQuayReadResponse response = null;
		int masterNodeL2Addr = mcQuayDevice.getMasterNodeL2Addr();
		int slaveNodeL3Addr = mcQuayDevice.getSlaveNodeL3Addr();
		String regis = getRegister();
		// Registers beginning with "-" are skipped, and nothing is written.
		if(regis.startsWith("-"))
			return;
		boolean status = false;
		String password = mcQuayNtwk.getPassword();

		if (!mcQuayDevice.isDown())
		{
			 mcQuayWriteLog.trace("***** McQuay writing " +set + " *******");
		}
		
		// Any register count other than 1 or 2 leaves response null, so no success is reported.
		if(getDataLenRegisters() == 1)
		{
			response = (McQuayReadResponse)mcQuayNtwk.sendSync(new McQuayWriteRequest(masterNodeL2Addr, slaveNodeL3Addr, regis, password, (int)set));
		}
		// two-register value: high byte to the register, low byte to the next register
		if(getDataLenRegisters() == 2)
		{
			// The value is truncated to an int first. For example, set 1000 sends 3 (1000/256)
			// here and 232 (1000 & 0xFF) to the next register.
			McQuayReadResponse response1 = (McQuayReadResponse)mcQuayNtwk.sendSync(new McQuayWriteRequest(masterNodeL2Addr, slaveNodeL3Addr, regis, password, ((int)set/256)));

			// The register is parsed as hex, so a non-hex register throws NumberFormatException
			// and the failure is only logged. For example, "00FF" plus one gives "100", which is
			// padded to "0100".
			int registerVal = Integer.parseInt(regis, 16);
			String regis1 = Integer.toHexString(registerVal + 1);
			
			while (regis1.length() < 4)
				regis1 = "0" + regis1;
			 
			McQuayReadResponse response2 = (McQuayReadResponse)mcQuayNtwk.sendSync(new McQuayWriteRequest(masterNodeL2Addr, slaveNodeL3Addr, regis1, password, ((int)set&0xFF)));
			
			// Only the second reply decides success; the first reply is never checked.
			response = response2;
		}
		// With no reply, a placeholder with code 9 is created and status stays false, so writeOk
		// is skipped.
		if (response == null)
    	{
    		response = new McQuayReadResponse();
			response.exceptionCode = 9;
			status = false;
    	}
		else if(response.exceptionCode == 2)
		{
			mcQuayWriteLog.error("Write Request Received Negative Acknowledgement");
			status = false;
			
			// A negative acknowledgement ends the write without calling writeOk.
			return;
		}
		else if (!response.isError())
		{
			// isError is true only for code 1, so any code other than 1 or 2 counts as success.
			status = true;
		}
		
		if (status)
		{
			writeOk(new BStatusNumeric(set));
		}
	return;
       }
      
       catch(Exception e)
       {
    	   mcQuayWriteLog.error("Exception in McQuayAnalogProxyExt-->doWrite()");
       }
  }

////////////////////////////////////////////////////////////////
// Class
////////////////////////////////////////////////////////////////

public static final Type TYPE = Sys.loadType(BMcQuayAnalogProxyExt.class);

}
