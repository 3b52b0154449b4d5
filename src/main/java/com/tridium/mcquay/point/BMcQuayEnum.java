package com.tridium.mcquay.point;

import javax.baja.control.BEnumPoint;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum control point for McQuay devices. It may be placed only under a McQuay point device
 * extension or a McQuay point folder.
 */
public class BMcQuayEnum
    extends BEnumPoint
{
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /*-
  class BMcQuayEnum
  {
    properties
    {
    }
  }
  -*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //
  // Type
  //
  
//////////////////////////////////////////////////////////////////
// Type 
////////////////////////////////////////////////////////////////

  @Override 
  public Type getType() {

    return TYPE; 

  }//Type

  public static final Type TYPE = Sys.loadType(BMcQuayEnum.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  
  public void started() throws Exception {
	// called when the container of this component has itself been started
	super.started();
  }//started	
  
  // Only a McQuay point device extension or point folder may hold this point
  public boolean isParentLegal(BComponent bc){
	// Any other parent, including null, is rejected, since instanceof is false for null.
	boolean valid=false;
	if (bc instanceof BMcQuayPointDeviceExt || bc instanceof BMcQuayPointFolder){
		valid=true;
	}
	return valid;
  }	  

}
