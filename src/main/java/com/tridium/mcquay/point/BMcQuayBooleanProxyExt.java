/*
 * Connects a boolean point to a McQuay register. setOutValue turns a parsed read reply into true
 * or false, and doWrite sends the commanded state as a one-byte write request. Both directions use
 * fixed run and stop values of 1 and 0, so true is written as 1 and only a raw 1 reads as true.
 * The write path checks the network, the device and the register first, and reports success
 * through writeOk only for a reply without an error.
 */
package com.tridium.mcquay.point;

import com.tridium.mcquay.BMcQuayDevice;
import com.tridium.mcquay.BMcQuayNetwork;
import com.tridium.mcquay.messages.McQuayReadResponse;
import com.tridium.mcquay.messages.McQuayWriteRequest;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Proxy extension mapping a boolean point to a McQuay device register.
 */
public class BMcQuayBooleanProxyExt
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
	  if(!isRunning())
	  {
		  System.out.println("The control point is not running - return");
		  return;
	  }	
  }
 
  public void doWrite(BStatusValue out)
  {
	  //Output value was changed - must call super
	  super.doWrite(out);

	  try
	  {
		  BMcQuayDevice mcQuayDevice  = getMcQuayDevice();
		  BMcQuayNetwork mcQuayNtwk = getMcQuayNetwork();

		  // When the network is disabled or the device is down, nothing is sent and writeOk is not
		  // called.
		  if(mcQuayNtwk.isDisabled() || mcQuayDevice.isDown())
		  {
			  return;
		  }

		  // The cast needs a boolean status value; any other type throws, and the exception is
		  // only logged.
		  boolean set = ((BStatusBoolean)out).getBoolean();
		  McQuayReadResponse response = null;
		  int masterNodeL2Addr = mcQuayDevice.getMasterNodeL2Addr();
		  int slaveNodeL3Addr = mcQuayDevice.getSlaveNodeL3Addr();
		  String regis = getRegister();
		  // Registers beginning with "-" are skipped, and nothing is written.
		  if(regis.startsWith("-"))
			  return;
		  boolean status = false;
       
		  if (!mcQuayDevice.isDown())
		  {
			  // Unlike the analog write, this uses message level rather than trace.
			  mcQuayWriteLog.message("***** McQuay writing " + set + " to:  *******");
		  }

		  String password = mcQuayNtwk.getPassword();
			int value = getWriteValue(set);
			
			// A boolean always takes a single-register write, since 0 or 1 fits in one byte.
			response = (McQuayReadResponse)mcQuayNtwk.sendSync(new McQuayWriteRequest(masterNodeL2Addr, slaveNodeL3Addr, regis, password, value));
			
			// With no reply, a placeholder with code 9 is created and status stays false, so
			// writeOk is skipped.
			if (response == null)
	    	{
	    		response = new  McQuayReadResponse();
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
				// isError is true only for code 1, so any code other than 1 or 2 counts as
				// success.
				status = true;
			}

			if (status)
			{
				writeOk(new BStatusBoolean(set));
			}
		
		  return;
	  }
 
	  catch(Exception e)
	  {
		  mcQuayWriteLog.error("Exception in McQuayBooleanProxyExt-->doWrite()");
	  } 
  }
  
  /**
   * runbit is fixed at 1 and stopbit at 0. True returns runbit, which is 1. False passes both
   * checks and returns runbit - 1, which is 0.
   */
  public int getWriteValue(boolean set)
  {
	  int stopbit = 0;
	  int runbit = 1;
	  
	  if(set)
	  {
		  if(runbit > 0)			
			  return runbit;
		  else if (stopbit < 0)		
			  return 1;
		  else							
			  return (stopbit + 1);
	  }
	  else
	  {
		  if(stopbit > 0)			
			  return stopbit;
		  else if (runbit < 0)		
			  return 0;
		  else							
			  return (runbit - 1);
	  }
	  
  }
  
  public void setOutValue(McQuayReadResponse mqres)
  {
	  int rawValue;
	  boolean val;
  	try
  	{
  		// Error replies leave the point unchanged.
  		if(!mqres.isError())
  		{
  		rawValue = mqres.getValue();
  		
  		int stopbit = 0;
  		int runbit = 1;
  		
  		// runbit is 1, so this branch always runs: a raw 1 is true and any other value, such as 0
  		// or 2, is false.
  		if(runbit > 0)
  		{
  			val = (rawValue == runbit);
  		}
  		else if (stopbit > 0)
  		{
  			val = (rawValue != stopbit);
  		}
  		else
  		{
  			val = (rawValue != 0);
  		}
			
  		BStatusBoolean res = new BStatusBoolean();
  		res.setValue(val);
  		res.setStatusFault(false);

  		readOk(res);
  		}
  	}
  	catch(Exception e)
  	{
  		// Failures such as a missing reply object are logged and the point is left as it was.
  		mcQuayReadLog.error("Exception in McQuayBooleanProxyExt-->setOutValue()");
  	}
  
  }
 
  ////////////////////////////////////////////////////////////////
  // Class
  ////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BMcQuayBooleanProxyExt.class);

}
