/*
 * Defines 39 alarm codes as a Niagara frozen enum, with ordinals running from 0 to 38 and no gaps.
 * Each int constant gives an ordinal, and one static instance of the class wraps each constant.
 * The framework builds the enum range from these instances. Both make methods resolve values
 * through that shared range, reaching it through the ordinal-0 instance. TYPE registers the class
 * with Sys and getType returns it. Because the constructor is private, code outside the class gets
 * values only from the named fields or from make.
 */
package com.tridium.mcquay.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Mcquay Current Alarm Enums
 *
 */
public final class BMcQuayCurrentAlarmEnum
    extends BFrozenEnum
{ 
         /**
          * Each of these ordinals is passed to exactly one instance below. The int a caller
          * compares against and the number the enum reports are therefore the same, and they must
          * stay paired if either is renumbered.
          */
         public static final int NONE = 0;
         public static final int FILTER_DIRTY = 1;
         public static final int AIRFLOW_WARNING = 2;
         public static final int ECONOMIZER_STUCK = 3;
         public static final int NO_WATER_FLOW = 4;
         public static final int HEAT_FAIL = 5;
         public static final int LOW_AIRFLOW = 6;
         public static final int MIXED_AIR_TEMP_SENSOR_PROBLEM = 7;
         public static final int OUTDOOR_AIR_TEMP_SENSOR_PROBLEM = 8;
         public static final int RETURN_AIR_TEMP_SENSOR_PROBLEM = 9;
         public static final int ZONE_TEMP_SENSOR_PROBLEM = 10;
         public static final int SUPPLY_AIR_TEMP_SENSOR_PROBLEM = 11;
         public static final int ENTERING_WATER_TEMP_SENSOR_PROBLEM = 12;
         
         /**
          * The compressor failures take six consecutive ordinals, so compressor n has ordinal 12 +
          * n: compressor 1 is 13 and compressor 6 is 18.
          */
         public static final int COMPRESSOR_1FAIL = 13;
         public static final int COMPRESSOR_2FAIL = 14;
         public static final int COMPRESSOR_3FAIL = 15;
         public static final int COMPRESSOR_4FAIL = 16;
         public static final int COMPRESSOR_5FAIL = 17;
         public static final int COMPRESSOR_6FAIL = 18;
         
         /**
          * The sensor, fan, freeze and vane codes continue the run without gaps, from 19 to 25.
          */
         public static final int CURRENT_SENSOR_PROBLEM = 19;
         public static final int VELOCITY_SENSOR_PROBLEM = 20;
         public static final int LOW_SPEED_FAN_PROBLEM = 21;
         public static final int HIGH_SPEED_FAN_PROBLEM = 22;
         public static final int FREEZE_PROBLEM = 23;
         public static final int VANES_STUCK = 24;
         public static final int FAN_FAIL = 25;
         
         public static final int LOW_SUPPLY_AIR_TEMPERATURE = 26;
         public static final int HIGH_SUPPLY_AIR_TEMPERATURE = 27;
         public static final int HIGH_RETURN_AIR_TEMPERATURE = 28;
         /**
          * This is a separate code from SUPPLY_AIR_TEMP_SENSOR_PROBLEM (11), so both names exist
          * as different values. The same split holds for return air (9 and 30), outdoor air (8 and
          * 35), mixed air (7 and 36) and zone (10 and 37).
          */
         public static final int SUPPLY_AIR_TEMP_SENSOR_FAULT = 29;
         public static final int RETURN_AIR_TEMP_SENSOR_FAULT = 30;
         public static final int DUCT_HIGH_LIMIT = 31;
         
         public static final int SMOKE_SHUTDOWN = 32;
         public static final int FREEZE_SHUTDOWN = 33;
         public static final int HIGH_TEMPERATURE_RISE = 34;
         public static final int OUTDOOR_AIR_TEMP_SENSOR_FAULT = 35;
         public static final int MIXED_AIR_TEMP_SENSOR_FAULT = 36;
         public static final int ZONE_TEMP_SENSOR_FAULT = 37;
         
         /**
          * This is the highest ordinal, 38. A new alarm would take 39 and would also need its own
          * instance below, or it would have no enum value.
          */
         public static final int OUTDOOR_AIR_DAMPER_STUCK = 38;

          /**
           * This instance holds ordinal 0. Its field name is lowercase, unlike the other
           * instances, and in a frozen enum the field name serves as the tag, so key lookups must
           * use it as it stands.
           */
          public static final BMcQuayCurrentAlarmEnum none = new BMcQuayCurrentAlarmEnum(NONE);
         
          /**
           * Each instance is built from the int constant with the matching meaning. If the wrong
           * constant were passed here, the tag and the ordinal would describe different alarms.
           */
          public static final BMcQuayCurrentAlarmEnum FilterDirty = new BMcQuayCurrentAlarmEnum(FILTER_DIRTY);
          public static final BMcQuayCurrentAlarmEnum AirflowWarning= new BMcQuayCurrentAlarmEnum(AIRFLOW_WARNING);
          public static final BMcQuayCurrentAlarmEnum EconomizerStuck= new BMcQuayCurrentAlarmEnum(ECONOMIZER_STUCK);
          public static final BMcQuayCurrentAlarmEnum NoWaterFlow= new BMcQuayCurrentAlarmEnum(NO_WATER_FLOW);
          public static final BMcQuayCurrentAlarmEnum HeatFail= new BMcQuayCurrentAlarmEnum(HEAT_FAIL);
          public static final BMcQuayCurrentAlarmEnum LowAirflow= new BMcQuayCurrentAlarmEnum(LOW_AIRFLOW);
          public static final BMcQuayCurrentAlarmEnum MixedAirTempSensorProblem= new BMcQuayCurrentAlarmEnum(MIXED_AIR_TEMP_SENSOR_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum OutdoorAirTempSensorProblem= new BMcQuayCurrentAlarmEnum(OUTDOOR_AIR_TEMP_SENSOR_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum ReturnAirTempSensorProblem= new BMcQuayCurrentAlarmEnum(RETURN_AIR_TEMP_SENSOR_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum ZoneTempSensorProblem= new BMcQuayCurrentAlarmEnum(ZONE_TEMP_SENSOR_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum SupplyAirTempSensorProblem= new BMcQuayCurrentAlarmEnum(SUPPLY_AIR_TEMP_SENSOR_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum EnteringWaterTempSensorProblem= new BMcQuayCurrentAlarmEnum(ENTERING_WATER_TEMP_SENSOR_PROBLEM);
          
          /**
           * Compressor1Fail through Compressor6Fail wrap ordinals 13 through 18 in order, matching
           * the constants above.
           */
          public static final BMcQuayCurrentAlarmEnum Compressor1Fail= new BMcQuayCurrentAlarmEnum(COMPRESSOR_1FAIL);
          public static final BMcQuayCurrentAlarmEnum Compressor2Fail= new BMcQuayCurrentAlarmEnum(COMPRESSOR_2FAIL);
          public static final BMcQuayCurrentAlarmEnum Compressor3Fail= new BMcQuayCurrentAlarmEnum(COMPRESSOR_3FAIL);
          public static final BMcQuayCurrentAlarmEnum Compressor4Fail= new BMcQuayCurrentAlarmEnum(COMPRESSOR_4FAIL);
          public static final BMcQuayCurrentAlarmEnum Compressor5Fail= new BMcQuayCurrentAlarmEnum(COMPRESSOR_5FAIL);
          public static final BMcQuayCurrentAlarmEnum Compressor6Fail= new BMcQuayCurrentAlarmEnum(COMPRESSOR_6FAIL);
          
         
         
          public static final BMcQuayCurrentAlarmEnum CurrentSensorProblem= new BMcQuayCurrentAlarmEnum(CURRENT_SENSOR_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum VelocitySensorProblem= new BMcQuayCurrentAlarmEnum(VELOCITY_SENSOR_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum LowSpeedFanProblem= new BMcQuayCurrentAlarmEnum(LOW_SPEED_FAN_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum HighSpeedFanProblem= new BMcQuayCurrentAlarmEnum(HIGH_SPEED_FAN_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum FreezeProblem= new BMcQuayCurrentAlarmEnum(FREEZE_PROBLEM);
          public static final BMcQuayCurrentAlarmEnum VanesStuck= new BMcQuayCurrentAlarmEnum(VANES_STUCK);
          public static final BMcQuayCurrentAlarmEnum FanFail= new BMcQuayCurrentAlarmEnum(FAN_FAIL);
         
         
         
          public static final BMcQuayCurrentAlarmEnum LowSupplyAirTemperature= new BMcQuayCurrentAlarmEnum(LOW_SUPPLY_AIR_TEMPERATURE);
          public static final BMcQuayCurrentAlarmEnum HighSupplyAirTemperature= new BMcQuayCurrentAlarmEnum(HIGH_SUPPLY_AIR_TEMPERATURE);
          public static final BMcQuayCurrentAlarmEnum HighReturnAirTemperature= new BMcQuayCurrentAlarmEnum(HIGH_RETURN_AIR_TEMPERATURE);
          public static final BMcQuayCurrentAlarmEnum SupplyAirTempSensorFault= new BMcQuayCurrentAlarmEnum(SUPPLY_AIR_TEMP_SENSOR_FAULT);
          public static final BMcQuayCurrentAlarmEnum ReturnAirTempSensorFault= new BMcQuayCurrentAlarmEnum(RETURN_AIR_TEMP_SENSOR_FAULT);
          public static final BMcQuayCurrentAlarmEnum DuctHighLimit= new BMcQuayCurrentAlarmEnum(DUCT_HIGH_LIMIT);
         
         
          public static final BMcQuayCurrentAlarmEnum SmokeShutdown= new BMcQuayCurrentAlarmEnum(SMOKE_SHUTDOWN);
          public static final BMcQuayCurrentAlarmEnum FreezeShutdown= new BMcQuayCurrentAlarmEnum(FREEZE_SHUTDOWN);
          public static final BMcQuayCurrentAlarmEnum HighTemperatureRise= new BMcQuayCurrentAlarmEnum(HIGH_TEMPERATURE_RISE);
          public static final BMcQuayCurrentAlarmEnum OutdoorAirTempSensorFault= new BMcQuayCurrentAlarmEnum(OUTDOOR_AIR_TEMP_SENSOR_FAULT);
          public static final BMcQuayCurrentAlarmEnum MixedAirTempSensorFault= new BMcQuayCurrentAlarmEnum(MIXED_AIR_TEMP_SENSOR_FAULT);
          public static final BMcQuayCurrentAlarmEnum ZoneTempSensorFault= new BMcQuayCurrentAlarmEnum(ZONE_TEMP_SENSOR_FAULT);
         
          public static final BMcQuayCurrentAlarmEnum OutdoorAirDamperStuck= new BMcQuayCurrentAlarmEnum(OUTDOOR_AIR_DAMPER_STUCK);
         
         
         
        /**
         * Loads and registers this class's Type. It is declared after every instance, so static
         * initialization constructs all values before the type is loaded.
         */
        public static final Type TYPE = Sys.loadType(BMcQuayCurrentAlarmEnum.class);

        public final Type getType() { return TYPE; }

    
                /**
                 * The default is the ordinal-0 instance, so a newly created or unset value reads
                 * as no alarm.
                 */
                public static final BMcQuayCurrentAlarmEnum DEFAULT = none;

                /**
                 * Asks the range for the given ordinal and casts the result back to this class.
                 * Every instance shares one range, and none is used only as the way to reach it.
                 * For example, make(13) yields Compressor1Fail and make(25) yields FanFail.
                 */
                public static final BMcQuayCurrentAlarmEnum make(int ordinal)
                {
                       return (BMcQuayCurrentAlarmEnum)none.getRange().get(ordinal, false); 
                }
                
                /**
                 * Looks a value up by its tag rather than its number. The tag is the instance's
                 * field name, so make("FanFail") yields the same value as make(25).
                 */
                public static final BMcQuayCurrentAlarmEnum make(String key)
                {
                       return (BMcQuayCurrentAlarmEnum)none.getRange().get(key); 
                }
                

   /**
    * Being private, the constructor limits the values to the static instances above; each one
    * passes its ordinal to BFrozenEnum.
    */
   private BMcQuayCurrentAlarmEnum(int ordinal) { super(ordinal); }
 }
