package com.tridium.mcquay.point;

import com.tridium.mcquay.BMcQuayDevice;
import com.tridium.mcquay.BMcQuayNetwork;

import javax.baja.driver.point.BPointFolder;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Folder for grouping McQuay points. Folders may nest, since a folder is itself a legal parent.
 */
public class BMcQuayPointFolder
  extends BPointFolder
{
//All McQuay Points are children of McQuayPointDeviceExt and McQuayPointFolder objects
////////////////////////////////////////////////////////////////
// Type 
////////////////////////////////////////////////////////////////

  /*-
  class BMcQuayPointFolder
  {
  properties
    {
    }
  }
  -*/
  
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//Type
  ////////////////////////////////////////////////////////////////
// Type 
////////////////////////////////////////////////////////////////

  @Override 
  public Type getType() {

    return TYPE; 

  }//Type

  public static final Type TYPE = Sys.loadType(BMcQuayPointFolder.class);
  
  /**
   * The cast throws ClassCastException unless the network is a BMcQuayNetwork.
   */
  public final BMcQuayNetwork getMcQuayNetwork(){
	  return (BMcQuayNetwork)getNetwork();
   }//getMcQuayNetwork()
  
  public final BMcQuayDevice getMcQuayDevice(){
	  return (BMcQuayDevice) getDevice();
  }
  
  /**
   * @param bc
   * @return true if bc is a McQuay point device extension or point folder
   */
  public boolean isParentLegal(BComponent bc){
	  // Any other parent, including null, is rejected, since instanceof is false for null.
	  boolean valid=false;
	  if (bc instanceof BMcQuayPointDeviceExt || bc instanceof BMcQuayPointFolder){
		  valid=true;
	  }
	  return valid;
  }

}
