package com.tridium.mcquay.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum for compressor alarm 3, with ordinals 0 to 5 and None as the default.
 */
public final class BMcQuayCompressorAlarm3Enum
  extends BFrozenEnum
{

  /**
   * Ordinals must stay fixed, because make(int) maps stored numbers back to these instances.
   * Inserting a value would renumber the ones after it.
   */
  public final static int NONE = 0;
  /**
   * Slot for the <code>None</code> value of the enum.
   * @see #NONE
   */
  public final static BMcQuayCompressorAlarm3Enum None = new BMcQuayCompressorAlarm3Enum(NONE);
  public final static int HIGH_PRESSURE = 1;
  /**
   * Slot for the <code>HighPressure</code> value of the enum.
   * @see #HIGH_PRESSURE
   */
  public final static BMcQuayCompressorAlarm3Enum HighPressure = new BMcQuayCompressorAlarm3Enum(HIGH_PRESSURE);
  public final static int LOW_PRESSURE = 2;
  /**
   * Slot for the <code>LowPressure</code> value of the enum.
   * @see #LOW_PRESSURE
   */
  public final static BMcQuayCompressorAlarm3Enum LowPressure = new BMcQuayCompressorAlarm3Enum(LOW_PRESSURE);
  public final static int FROST = 3;
  /**
   * Slot for the <code>Frost</code> value of the enum.
   * @see #FROST
   */
  public final static BMcQuayCompressorAlarm3Enum Frost = new BMcQuayCompressorAlarm3Enum(FROST);
  public final static int MOTOR_PROTECT = 4;
  /**
   * Slot for the <code>MotorProtect</code> value of the enum.
   * @see #MOTOR_PROTECT
   */
  public final static BMcQuayCompressorAlarm3Enum MotorProtect = new BMcQuayCompressorAlarm3Enum(MOTOR_PROTECT);
  public final static int WATER_REGULATING_VALVE_FAIL = 5;
  /**
   * Slot for the <code>WaterRegulatingValveFail</code> value of the enum.
   * @see #WATER_REGULATING_VALVE_FAIL
   */
  public final static BMcQuayCompressorAlarm3Enum WaterRegulatingValveFail = new BMcQuayCompressorAlarm3Enum(WATER_REGULATING_VALVE_FAIL);

////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal discriminator */
  public static final BMcQuayCompressorAlarm3Enum make(int ordinal)
  {
    // Looks up the ordinal in the range shared by all six instances.
    return (BMcQuayCompressorAlarm3Enum)None.getRange().get(ordinal, false);
  }

  /** Factory method with String discriminator */
  public static final BMcQuayCompressorAlarm3Enum make(String key)
  {
    // The key is a tag name such as "HighPressure" or "WaterRegulatingValveFail".
    return (BMcQuayCompressorAlarm3Enum)None.getRange().get(key);
  }

////////////////////////////////////////////////////////////////
// Definition
////////////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMcQuayCompressorAlarm3Enum.class);

  /**
   * New instances and resets fall back to None, ordinal 0.
   */
  public static final BMcQuayCompressorAlarm3Enum DEFAULT = None;

  /**
   * The constructor is private, so these six constants are the only instances.
   */
  private BMcQuayCompressorAlarm3Enum(int ordinal) { super(ordinal); }

}
