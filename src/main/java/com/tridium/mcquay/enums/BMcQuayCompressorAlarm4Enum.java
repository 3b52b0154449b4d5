package com.tridium.mcquay.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum for compressor alarm 4, with ordinals 0 to 5 and None as the default.
 */
public final class BMcQuayCompressorAlarm4Enum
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
  public final static BMcQuayCompressorAlarm4Enum None = new BMcQuayCompressorAlarm4Enum(NONE);
  public final static int HIGH_PRESSURE = 1;
  /**
   * Slot for the <code>HighPressure</code> value of the enum.
   * @see #HIGH_PRESSURE
   */
  public final static BMcQuayCompressorAlarm4Enum HighPressure = new BMcQuayCompressorAlarm4Enum(HIGH_PRESSURE);
  public final static int LOW_PRESSURE = 2;
  /**
   * Slot for the <code>LowPressure</code> value of the enum.
   * @see #LOW_PRESSURE
   */
  public final static BMcQuayCompressorAlarm4Enum LowPressure = new BMcQuayCompressorAlarm4Enum(LOW_PRESSURE);
  public final static int FROST = 3;
  /**
   * Slot for the <code>Frost</code> value of the enum.
   * @see #FROST
   */
  public final static BMcQuayCompressorAlarm4Enum Frost = new BMcQuayCompressorAlarm4Enum(FROST);
  public final static int MOTOR_PROTECT = 4;
  /**
   * Slot for the <code>MotorProtect</code> value of the enum.
   * @see #MOTOR_PROTECT
   */
  public final static BMcQuayCompressorAlarm4Enum MotorProtect = new BMcQuayCompressorAlarm4Enum(MOTOR_PROTECT);
  public final static int WATER_REGULATING_VALVE_FAIL = 5;
  /**
   * Slot for the <code>WaterRegulatingValveFail</code> value of the enum.
   * @see #WATER_REGULATING_VALVE_FAIL
   */
  public final static BMcQuayCompressorAlarm4Enum WaterRegulatingValveFail = new BMcQuayCompressorAlarm4Enum(WATER_REGULATING_VALVE_FAIL);

////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal discriminator */
  public static final BMcQuayCompressorAlarm4Enum make(int ordinal)
  {
    // Looks up the ordinal in the range shared by all six instances.
    return (BMcQuayCompressorAlarm4Enum)None.getRange().get(ordinal, false);
  }

  /** Factory method with String discriminator */
  public static final BMcQuayCompressorAlarm4Enum make(String key)
  {
    // The key is a tag name such as "HighPressure" or "WaterRegulatingValveFail".
    return (BMcQuayCompressorAlarm4Enum)None.getRange().get(key);
  }

////////////////////////////////////////////////////////////////
// Definition
////////////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMcQuayCompressorAlarm4Enum.class);

  /**
   * New instances and resets fall back to None, ordinal 0.
   */
  public static final BMcQuayCompressorAlarm4Enum DEFAULT = None;

  /**
   * The constructor is private, so these six constants are the only instances.
   */
  private BMcQuayCompressorAlarm4Enum(int ordinal) { super(ordinal); }

}
