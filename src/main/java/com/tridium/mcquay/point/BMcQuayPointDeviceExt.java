/*
 * Declares the point container held by a McQuay device. It tells the driver framework which
 * device, point folder and proxy extension types belong with it, and casts its network and device
 * to the McQuay types.
 */
package com.tridium.mcquay.point;

import com.tridium.mcquay.BMcQuayDevice;
import com.tridium.mcquay.BMcQuayNetwork;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMcQuayPointDeviceExt
    extends BPointDeviceExt
{
////////////////////////////////////////////////////////////////
// Type 
////////////////////////////////////////////////////////////////

  /*-
  class BMcQuayPointDeviceExt
  {
  properties
  {
  }
  }
  -*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//Type
  ///////////////////////////////////////////////////////////////
// Type 
////////////////////////////////////////////////////////////////

  @Override 
  public Type getType() {

    return TYPE; 

  }//Type

  public static final Type TYPE = Sys.loadType(BMcQuayPointDeviceExt.class);
 
//////////////////////////////////////////////////////////////////
// Methods 
////////////////////////////////////////////////////////////////

   /**
 * @return BMcQuayNetwork
 */
public final BMcQuayNetwork getMcQuayNetwork(){
     // The cast throws a ClassCastException if this extension sits under a network of another
     // type.
     return (BMcQuayNetwork)getNetwork();
  }//getMcQuayNetwork
   
  /**
   * @return BMcQuayDevice
   */
  public final BMcQuayDevice getMcQuayDevice(){
     return(BMcQuayDevice)getDevice();
  }//getMcQuayDevice	
  
////////////////////////////////////////////////////////////////
// PointDeviceExt 
////////////////////////////////////////////////////////////////

@Override
public Type getDeviceType(){
	return BMcQuayDevice.TYPE;
  }

@Override
public Type getPointFolderType(){
	// Folders made here are McQuay point folders, whose isParentLegal accepts only this extension
	// or another such folder.
	return BMcQuayPointFolder.TYPE;
}

/**
 * New proxy points get the McQuay base proxy extension, which joins the network poll scheduler
 * when started.
 */
@Override 
public Type getProxyExtType() { return BMcQuayProxyExt.TYPE; }

}
