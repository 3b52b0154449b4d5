package com.tridium.mcquay.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum for compressor alarm 1, with ordinals 0 to 5 and None as the default.
 */
public final class BMcQuayCompressorAlarm1Enum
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
  public final static BMcQuayCompressorAlarm1Enum None = new BMcQuayCompressorAlarm1Enum(NONE);
  public final static int HIGH_PRESSURE = 1;
  /**
   * Slot for the <code>HighPressure</code> value of the enum.
   * @see #HIGH_PRESSURE
   */
  public final static BMcQuayCompressorAlarm1Enum HighPressure = new BMcQuayCompressorAlarm1Enum(HIGH_PRESSURE);
  public final static int LOW_PRESSURE = 2;
  /**
   * Slot for the <code>LowPressure</code> value of the enum.
   * @see #LOW_PRESSURE
   */
  public final static BMcQuayCompressorAlarm1Enum LowPressure = new BMcQuayCompressorAlarm1Enum(LOW_PRESSURE);
  public final static int FROST = 3;
  /**
   * Slot for the <code>Frost</code> value of the enum.
   * @see #FROST
   */
  public final static BMcQuayCompressorAlarm1Enum Frost = new BMcQuayCompressorAlarm1Enum(FROST);
  public final static int MOTOR_PROTECT = 4;
  /**
   * Slot for the <code>MotorProtect</code> value of the enum.
   * @see #MOTOR_PROTECT
   */
  public final static BMcQuayCompressorAlarm1Enum MotorProtect = new BMcQuayCompressorAlarm1Enum(MOTOR_PROTECT);
  public final static int WATER_REGULATING_VALVE_FAIL = 5;
  /**
   * Slot for the <code>WaterRegulatingValveFail</code> value of the enum.
   * @see #WATER_REGULATING_VALVE_FAIL
   */
  public final static BMcQuayCompressorAlarm1Enum WaterRegulatingValveFail = new BMcQuayCompressorAlarm1Enum(WATER_REGULATING_VALVE_FAIL);

////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal discriminator */
  public static final BMcQuayCompressorAlarm1Enum make(int ordinal)
  {
    // Looks up the ordinal in the range shared by all six instances.
    return (BMcQuayCompressorAlarm1Enum)None.getRange().get(ordinal, false);
  }

  /** Factory method with String discriminator */
  public static final BMcQuayCompressorAlarm1Enum make(String key)
  {
    // The key is a tag name such as "HighPressure" or "WaterRegulatingValveFail".
    return (BMcQuayCompressorAlarm1Enum)None.getRange().get(key);
  }

////////////////////////////////////////////////////////////////
// Definition
////////////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMcQuayCompressorAlarm1Enum.class);

  /**
   * New instances and resets fall back to None, ordinal 0.
   */
  public static final BMcQuayCompressorAlarm1Enum DEFAULT = None;

  /**
   * The constructor is private, so these six constants are the only instances.
   */
  private BMcQuayCompressorAlarm1Enum(int ordinal) { super(ordinal); }

}
