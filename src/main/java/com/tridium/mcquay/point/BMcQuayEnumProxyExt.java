package com.tridium.mcquay.point;

import com.tridium.mcquay.enums.BMcQuayCompressorAlarm1Enum;
import com.tridium.mcquay.enums.BMcQuayCompressorAlarm2Enum;
import com.tridium.mcquay.enums.BMcQuayCompressorAlarm3Enum;
import com.tridium.mcquay.enums.BMcQuayCompressorAlarm4Enum;
import com.tridium.mcquay.enums.BMcQuayCurrentAlarmEnum;
import com.tridium.mcquay.enums.BMcQuayMainEnum;
import com.tridium.mcquay.enums.BMcQuayUnitStatusEnum;
import com.tridium.mcquay.messages.McQuayReadResponse;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMcQuayEnumProxyExt manages comms to the McQuay Enum parent points that are part
 * of a Enum point device extension.
 *
 */
public class BMcQuayEnumProxyExt extends BMcQuayProxyExt {

////////////////////////////////////////////////////////////////
// Property - enumValue
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>enumValue</code> property.
   * @see #getEnumValue
   * @see #setEnumValue
   */
  public static final Property enumValue = newProperty(0, new BStatusEnum(), null);

  /**
   * Get the <code>enumValue</code> property.
   * @see #enumValue
   */
  public BStatusEnum getEnumValue() { return (BStatusEnum)get(enumValue); }

  /**
   * Set the <code>enumValue</code> property.
   * @see #enumValue
   */
  public void setEnumValue(BStatusEnum v) { set(enumValue, v, null); }

////////////////////////////////////////////////////////////////
// Property - enumType
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>enumType</code> property.
   * @see #getEnumType
   * @see #setEnumType
   */
  public static final Property enumType = newProperty(0, BMcQuayMainEnum.McquayCurrentAlarm, null);

  /**
   * Get the <code>enumType</code> property.
   * @see #enumType
   */
  public BMcQuayMainEnum getEnumType() { return (BMcQuayMainEnum)get(enumType); }

  /**
   * Set the <code>enumType</code> property.
   * @see #enumType
   */
  public void setEnumType(BMcQuayMainEnum v) { set(enumType, v, null); }

//Type
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMcQuayEnumProxyExt.class);
  
  /**
   * Runs super.started first, which subscribes this extension to the network poll scheduler. The
   * running check below only logs.
   */
  public void started() throws Exception {
    super.started();
    //Make sure we are running
    if (! isRunning()){
   	 System.out.println("The control point is not running - return");
   	 return;

    }
    
   }//started
  
  /**
   * @param rsp
   */
  public void setOutValue(McQuayReadResponse rsp) {
	 // An error response leaves enumValue, the facets and the point status unchanged. Only
	 // error-free responses are decoded.
	 if (! rsp.isError()){
		 try{
			 int value = rsp.getValue();
		     // The enumType ordinal picks the enum used to decode the raw value. In order, 0 to 5
		     // are current alarm, unit status and compressor alarms 1 to 4. Any other ordinal
		     // decodes nothing and reports no read. The same ordinals pick the register polled in
		     // BMcQuayProxyExt.pollForData, so the two switches must stay in step.
		     switch(this.getEnumType().getOrdinal()){
			     case BMcQuayMainEnum.MCQUAY_CURRENT_ALARM: 
				         BMcQuayCurrentAlarmEnum caeVal = BMcQuayCurrentAlarmEnum.make(value);
				         setEnumValue(new BStatusEnum(caeVal));
				         //Set the value displayed in the point summary view
				         BEnumRange range = BEnumRange.make(BMcQuayCurrentAlarmEnum.TYPE);
				         // The facets are rebuilt on every read, before readOk, so the parent
				         // point shows labels from the range matching the value it receives.
				         this.getParentPoint().setFacets(BFacets.makeEnum(range));
				         readOk(new BStatusEnum(caeVal));
				         break;	
			     case BMcQuayMainEnum.MCQUAY_UNIT_STATUS:         	    
				         BMcQuayUnitStatusEnum usVal = BMcQuayUnitStatusEnum.make(value);
				         setEnumValue(new BStatusEnum(usVal));
				         //Set the value displayed in the point summary view
				         range = BEnumRange.make(BMcQuayUnitStatusEnum.TYPE);
				         // Same order as case 0: store the value, set facets from the enum's
				         // range, then report the read.
				         this.getParentPoint().setFacets(BFacets.makeEnum(range));
				         readOk(new BStatusEnum(usVal));
				         break;		
			     case BMcQuayMainEnum.MCQUAY_COMPRESSOR_1ALARM: 
				         BMcQuayCompressorAlarm1Enum ca1Val = BMcQuayCompressorAlarm1Enum.make(value);
				         setEnumValue(new BStatusEnum(ca1Val));
				         //Set the value displayed in the point summary view
				         range = BEnumRange.make(BMcQuayCompressorAlarm1Enum.TYPE);
				         this.getParentPoint().setFacets(BFacets.makeEnum(range));
				         readOk(new BStatusEnum(ca1Val));
				         break;	
			     case BMcQuayMainEnum.MCQUAY_COMPRESSOR_2ALARM: 
		    	         BMcQuayCompressorAlarm2Enum ca2Val = BMcQuayCompressorAlarm2Enum.make(value);
				         setEnumValue(new BStatusEnum(ca2Val));
				         //Set the value displayed in the point summary view
				         range = BEnumRange.make(BMcQuayCompressorAlarm2Enum.TYPE);
				         this.getParentPoint().setFacets(BFacets.makeEnum(range));
				         readOk(new BStatusEnum(ca2Val));
				         break;
			     case BMcQuayMainEnum.MCQUAY_COMPRESSOR_3ALARM: 
			    	     BMcQuayCompressorAlarm3Enum ca3Val = BMcQuayCompressorAlarm3Enum.make(value);
				         setEnumValue(new BStatusEnum(ca3Val));
				         //Set the value displayed in the point summary view
				         range = BEnumRange.make(BMcQuayCompressorAlarm3Enum.TYPE);
				         this.getParentPoint().setFacets(BFacets.makeEnum(range));
				         readOk(new BStatusEnum(ca3Val));
				         break;   		         
			     case BMcQuayMainEnum.MCQUAY_COMPRESSOR_4ALARM: 
			    	     BMcQuayCompressorAlarm4Enum ca4Val = BMcQuayCompressorAlarm4Enum.make(value);
				         setEnumValue(new BStatusEnum(ca4Val));
				         //Set the value displayed in the point summary view
				         range = BEnumRange.make(BMcQuayCompressorAlarm4Enum.TYPE);
				         this.getParentPoint().setFacets(BFacets.makeEnum(range));
				         readOk(new BStatusEnum(ca4Val));
				         break;
		     }//switch
		 }catch (Exception ex){
			 // Any exception while decoding or updating the parent marks the point failed, and the
			 // error is logged instead of thrown to the poller.
			 readFail("Exception in setout value");
			 mcQuayReadLog.error("Exception in McQuayEnumProxyExt-->setOutValue()");
			 return;
		 }
	    }
   }//setOutValue	
}
