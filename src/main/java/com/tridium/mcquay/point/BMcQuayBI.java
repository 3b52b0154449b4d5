/*
 * Read-only boolean control point for McQuay devices that may be placed only under a McQuay point
 * device extension or point folder. started adds nothing beyond the inherited startup.
 */
package com.tridium.mcquay.point;

import javax.baja.control.BBooleanPoint;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMcQuayBI
  extends BBooleanPoint
{
  public Type getType() { return TYPE; }

  public void started()
  	throws Exception
  {
	  super.started();
  }
  
  /**
   * Only a McQuay point device extension or point folder may hold this point.
   */
  public boolean isParentLegal(BComponent component)
  {
	  boolean result = false;
	  // Any other parent, including null, fails both instanceof checks and is rejected.
	  if(component instanceof BMcQuayPointDeviceExt || component instanceof BMcQuayPointFolder)
	  {
		  result = true;
	  }
	  return result;
  }
  
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  public static final Type TYPE = Sys.loadType(BMcQuayBI.class);
}
