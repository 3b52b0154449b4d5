package com.tridium.mcquay.point;

import com.tridium.basicdriver.point.BBasicProxyExt;
import com.tridium.basicdriver.util.BIBasicPollable;
import com.tridium.mcquay.BMcQuayDevice;
import com.tridium.mcquay.BMcQuayNetwork;
import com.tridium.mcquay.enums.BMcQuayMainEnum;
import com.tridium.mcquay.messages.McQuayMessageConst;
import com.tridium.mcquay.messages.McQuayReadRequest;
import com.tridium.mcquay.messages.McQuayReadResponse;

import javax.baja.driver.point.BReadWriteMode;
import javax.baja.driver.util.BPollFrequency;
import javax.baja.log.Log;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.IFuture;

/**
 * BMcQuayProxyExt Proxy extension base class.
 *
 */
public class BMcQuayProxyExt 
       extends BBasicProxyExt
       implements BIBasicPollable, McQuayMessageConst{
	
	////////////////////////////////////////////////////////////////
	// Property - pollFrequency
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the <code>pollFrequency</code> property.
	 * @see #getPollFrequency
	 * @see #setPollFrequency
	 */
	public static final Property pollFrequency = newProperty(0, BPollFrequency.normal, null);

	/**
	 * Get the <code>pollFrequency</code> property.
	 * @see #pollFrequency
	 */
	public BPollFrequency getPollFrequency() { return (BPollFrequency)get(pollFrequency); }

	/**
	 * Set the <code>pollFrequency</code> property.
	 * @see #pollFrequency
	 */
	public void setPollFrequency(BPollFrequency v) { set(pollFrequency, v, null); }
	
	////////////////////////////////////////////////////////////////
	// Property - registerHex
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the <code>registerHex</code> property.
	 * The dash is a McQuay specific designation - meaning that no polling will occur
	 * from this control point.
	 * @see #getRegisterHex
	 * @see #setRegisterHex
	 */
	public static final Property registerHex = newProperty(0, "-", null);

	/**
	 * Get the <code>registerHex</code> property.
	 * @see #registerHex
	 */
	public String getRegisterHex() { return getString(registerHex); }

	/**
	 * Set the <code>registerHex</code> property.
	 * @see #registerHex
	 */
	public void setRegisterHex(String v) { setString(registerHex, v, null); }
	
	////////////////////////////////////////////////////////////////
	// Property - dataLenRegisters
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the <code>dataLenRegisters</code> property.
	 * @see #getDataLenRegisters
	 * @see #setDataLenRegisters
	 */
	public static final Property dataLenRegisters = newProperty(0, 1, null);

	/**
	 * Get the <code>dataLenRegisters</code> property.
	 * @see #dataLenRegisters
	 */
	public int getDataLenRegisters() { return getInt(dataLenRegisters); }

	/**
	 * Set the <code>dataLenRegisters</code> property.
	 * @see #dataLenRegisters
	 */
	public void setDataLenRegisters(int v) { setInt(dataLenRegisters, v, null); }
	
	  
	  ////////////////////////////////////////////////////////////////
	  // Type 
	  ////////////////////////////////////////////////////////////////
	  
	  public Type getType() { return TYPE; }

	  public static final Type TYPE = Sys.loadType(BMcQuayProxyExt.class);
	  
	  ///////////////////////////////////////////////////////////////
	  // Action Override(s) 
	  ////////////////////////////////////////////////////////////////
	  
	  public IFuture post(Action action, BValue arg, Context cx) 
	  { 
	    // The incoming arg is ignored. Every action posts the parent point's current out value
	    // instead.
	    BValue parentWriteValue = getParentPoint().getOutStatusValue();
	    return super.post(action, parentWriteValue, cx);
	  }//post
	  
	  ///////////////////////////////////////////////////////////////
	  // BBasicProxyExt Subclass Override(s) 
	  ////////////////////////////////////////////////////////////////

	  public void started() throws Exception 
	  {
		// Subscribe after super.started so the extension is fully started before the scheduler can
		// call poll.
		super.started();
		
		// Add this point ext to the network's poll scheduler
		getMcQuayNetwork().getPollScheduler().subscribe(this);
	  }
	
	  public void stopped()
	    throws Exception
	  {
	    // Unsubscribe after super.stopped so the scheduler stops calling poll on a stopped
	    // extension.
	    super.stopped();
	    
	    // Remove this point ext from the poll scheduler
	    getMcQuayNetwork().getPollScheduler().unsubscribe(this);
	  }
	  
	  public final BMcQuayNetwork getMcQuayNetwork(){
		     return (BMcQuayNetwork)getNetwork();
	  }//getMcQuayNetwork
	  
	  public final BMcQuayDevice getMcQuayDevice(){
	     return(BMcQuayDevice)getDevice();
	  }//getMcQuayDevice
	  
	  public final BMcQuayPointDeviceExt getMcQuayPointDeviceExt(){
	     return(BMcQuayPointDeviceExt)getDeviceExt();
	  }//getMcQuayPointDeviceExt
	  
	  public Type getDeviceExtType()
	  { return BMcQuayPointDeviceExt.TYPE; } 
	  
	  /**
	   * A writable parent point makes the proxy readWrite, and anything else makes it readonly.
	   */
	  public BReadWriteMode getMode()
	  { return getParentPoint().isWritablePoint() ? BReadWriteMode.readWrite : BReadWriteMode.readonly; }
	  
	  /**
	   * @return the register as a 4 digit hex string, the raw value if it starts
	   * with a dash, or "-1" if it is not a valid hex number
	   */
	  public String getRegister(){
			// The dash check runs before hex parsing. "-" is the default and means the point is
			// never polled.
			String temp=getRegisterHex();
			if (temp.startsWith("-"))
				return temp;
			try{
				// Only checks that the register is a valid hex string.
				Integer.valueOf(temp, 16);  
			}catch(Exception e){
				// An empty or non-hex register gives "-1". That also starts with a dash, so
				// pollForData skips polling.
				return "-1";
			}
			// This left-pads to four digits, for example "1A" gives "00001A", which becomes
			// "001A".
			String t="0000" + temp;
			return t.substring(t.length()-4, t.length());
		}//getRegister
	  
	  
	  /**
	   * Polling is skipped when the proxy is unoperational or network polling is disabled.
	   * Exceptions are logged and not rethrown, so the scheduler keeps running.
	   */
	  public void poll(){
		  try{
			  BMcQuayNetwork network = getMcQuayDevice().getMcQuayNetwork();
			  if(isUnoperational() || !network.getPollScheduler().getPollEnabled())
			      return;
			  pollForData();
		  }catch (Exception ex){
			  mcQuayReadLog.error("Exception in McQuayProxyExt-->poll()");
		  }
	  }//poll
	  
	  //Member variables
	  BMcQuayNetwork network;
	  /**
	   * These fields are reused by each poll, and network is cleared in the finally block below.
	   */
	  BMcQuayDevice objDevice;
	  private final void pollForData(){
		 try{
			 network = (BMcQuayNetwork)getNetwork();
			 // Enum proxies overwrite registerHex on every poll with a fixed register for their
			 // enumType ordinal. Other ordinals keep the current registerHex.
			 if(this instanceof BMcQuayEnumProxyExt){
				 //Special enum control points with multiple enum types
			     switch(((BMcQuayEnumProxyExt)this).getEnumType().getOrdinal()){
				     case BMcQuayMainEnum.MCQUAY_CURRENT_ALARM: 
				         ((BMcQuayEnumProxyExt)this).setRegisterHex("0801");
				         break;	
				     case BMcQuayMainEnum.MCQUAY_UNIT_STATUS:         	    
					     ((BMcQuayEnumProxyExt)this).setRegisterHex("043D");
					     break;		
				     case BMcQuayMainEnum.MCQUAY_COMPRESSOR_1ALARM: 
				    	 ((BMcQuayEnumProxyExt)this).setRegisterHex("081C");
					     break;	
				     case BMcQuayMainEnum.MCQUAY_COMPRESSOR_2ALARM: 
				    	 ((BMcQuayEnumProxyExt)this).setRegisterHex("081D");
					     break;
				     case BMcQuayMainEnum.MCQUAY_COMPRESSOR_3ALARM: 
				    	 ((BMcQuayEnumProxyExt)this).setRegisterHex("081E");
					     break;   		         
				     case BMcQuayMainEnum.MCQUAY_COMPRESSOR_4ALARM: 
				    	 ((BMcQuayEnumProxyExt)this).setRegisterHex("081F");
					     break;
			     }//switch
			 }//if  
			 objDevice = getMcQuayDevice();
			 int destL2i=objDevice.getMasterNodeL2Addr();
	         int destL3i=objDevice.getSlaveNodeL3Addr();
	         String temp=null;
	         String theRegister = getRegister();
	         if (theRegister.startsWith("-")){
		          //no polling will occur for this control point
			      return;
	         }
		     String mpass = objDevice.getMcQuayNetwork().getPassword();

	         //Concatenate registers to obtain a single value from a list of consecutive
	         //registers - the length of the register list is specified as the dataLenRegisters value.
	         //At any given point in time the value may be spread out over 1 or more
	         //registers - they should be consecutive or undefined behavior will result.
	         comboRsp = new McQuayReadResponse();
	         // Each register is read in turn, and the values are combined high byte first. For
	         // example, 0x12 then 0x34 gives 0x12*256 + 0x34 = 0x1234.
	         for (int regIndex=0; regIndex < getDataLenRegisters(); regIndex++){
	        	 // The offset is added as a number and re-padded. For example, "00FF" plus 1 gives
	        	 // "100", which becomes "0100".
	        	 temp = Integer.toHexString(Integer.parseInt(theRegister, 16) + regIndex);
	        	 while (temp.length() < 4){
	        		 temp = "0"+temp;
	        	 }
	        	 //Write the read request
	        	 req = new McQuayReadRequest(1,
	                                         destL2i,
	        								     destL3i,
	        								     temp,
	        								     mpass);
	        	 rsp = (McQuayReadResponse)network.sendSync(req);
	        	 //If no response (timeout) or an error response
	             if((rsp == null) || (rsp.isError())){
	               //Create a dummy McQuayReadResponse for processing
	               rsp = new McQuayReadResponse();
	               rsp.exceptionCode = 9;
	               // A missing or error reply aborts the whole multi-register read and marks the
	               // point failed. setOutValue is not called with a partial value.
	               readFail("DEVICE TIMEOUT");
	               return;
	             }else if(rsp.exceptionCode == 2){
	            	   // This is only logged: the point status is left as it was and setOutValue
	            	   // is not called.
	            	   mcQuayReadLog.error("Poll Request Received Negative Acknowledgement");
		               return;
	             }//else
	             if (regIndex == 0){
	            	 comboRsp=rsp;
	             }else{
	            	 comboRsp.setValue(comboRsp.getValue() * 256 + rsp.getValue());
	             }
	         }//for
		  }catch (Exception ex){
			  // A caught exception marks the point failed, and setOutValue is not called.
			  mcQuayReadLog.error("Exception in McQuayProxyExt-->pollForData()");
			  readFail(ex.toString());
			  return;
		  }finally{
			  network=null;
		  }
	      //Set the value
          setOutValue(comboRsp);
	  }//pollForData	 
	 
	  /**
	   * @param bsv
	   */
	  public void doWrite(BStatusValue bsv){
			if(isUnoperational())
		      return;
	   }
  
   /**
    * @param rrc
    */
   public void setOutValue(McQuayReadResponse rrc){
   }
  
  /**
   * These type tests check the parent point's out value, not this extension's properties.
   */
  protected boolean isBoolean(){ 
    return getParentPoint().getOutStatusValue() instanceof BStatusBoolean;
  }

  protected boolean isNumeric(){
    return getParentPoint().getOutStatusValue() instanceof BStatusNumeric;
  }

  protected boolean isString(){
    return getParentPoint().getOutStatusValue() instanceof BStatusString;
  }//isString
  
  protected boolean isEnum(){
    return getParentPoint().getOutStatusValue() instanceof BStatusEnum;
  }//isEnum
  
  ////////////////////////////////////////////////////////////////
  // Subscription Support 
  ////////////////////////////////////////////////////////////////
  
  public void readSubscribed(Context cx) throws Exception
  {
    super.readSubscribed(cx);
  }
  
  public void readUnsubscribed(Context cx) throws Exception
  {
    super.readUnsubscribed(cx);
  }
  
  private final void init(){
	  // Logs are looked up by name, so all proxy extensions share the same read and write logs.
	  mcQuayReadLog = Log.getLog("McQuayReadLog");
	  mcQuayWriteLog = Log.getLog("McQuayWriteLog");
      req = null;
      rsp = null;
  }//init
  
  //Constructor
  public BMcQuayProxyExt(){
	  init( );
  }//Constructor
  
//Member variables
  McQuayReadRequest req;
  McQuayReadResponse rsp;
  McQuayReadResponse comboRsp;
  Log mcQuayReadLog;
  Log mcQuayWriteLog;
  
  
}
