/*
 * Defines 34 unit operating states as a Niagara frozen enum. Their ordinals are not contiguous:
 * they run from 0 to 20 and then from 23 to 35. Each int constant is wrapped by one static
 * instance, and the framework builds the shared range from those instances. Both make methods
 * resolve ordinals or tags through that range, which they reach via ProgramInactive, the ordinal-0
 * value and the default. TYPE registers the class with Sys.
 */
package com.tridium.mcquay.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Mcquay Unit Status Enums
 *
 */
public final class BMcQuayUnitStatusEnum
    extends BFrozenEnum
{
    /**
     * The off, startup and occupied-mode states run from 0 to 20 without gaps.
     */
    public static final int PROGRAM_INACTIVE = 0;
    public static final int OFF_UNOCCUPIED = 1;
    public static final int OFF_FAN_SWITCH = 2;
    public static final int OFF_NETWORK = 3;
    public static final int OFF_MANUAL = 4;
    public static final int OFF_SERVICE = 5;
    public static final int OFF_ALARM = 6;
    public static final int CALIBRATE = 7;
    public static final int START_REQUESTED = 8;
    public static final int STARTUP_INITIALIZE = 9;
    public static final int RECIRCULATION = 10;
    public static final int FAN_ON = 11;
    public static final int HEATING = 12;
    public static final int MORNING_WARMUP = 13;
    public static final int FAN_ONWITH_HEATING = 14;
    public static final int POST_HEAT = 15;
    public static final int ECONOMIZER = 16;
    public static final int MECHANICAL_COOLING = 17;
    public static final int HEATING_STAGEXX = 18;
    public static final int MORNING_WARMUP_STAGEXX = 19;
    public static final int FAN_ONWITH_HEATING_STAGEXX = 20;
    /**
     * No constant here takes 21 or 22, because the numbering jumps from 20 to 23. An ordinal is
     * therefore not the position in the list: MechanicalCoolingStagexx is the 22nd value but has
     * ordinal 23. Code that indexes an array by ordinal would need 36 slots for these 34 values.
     */
    public static final int MECHANICAL_COOLING_STAGEXX = 23;
    public static final int UNOCCUPIED_HEATING = 24;
    public static final int UNOCCUPIED_HEATING_STAGEXX = 25;
    public static final int UNOCCUPIED_COOLING = 26;
    public static final int UNOCCUPIED_COOLING_STAGEXX = 27;
    public static final int UNOCCUPIED_ECONOMIZER = 28;
    /**
     * The seven dehumidify states take ordinals 29 through 35, and 35 is the highest ordinal in
     * the enum.
     */
    public static final int DEHUMIDIFY_FAN_ON = 29;
    public static final int DEHUMIDIFY_HEATING = 30;
    public static final int DEHUMIDIFY_MORNING_WARMUP = 31;
    public static final int DEHUMIDIFY_FAN_ONWITH_HEAT = 32;
    public static final int DEHUMIDIFY_POST_HEAT = 33;
    public static final int DEHUMIDIFY_ECONOMIZER = 34;
    public static final int DEHUMIDIFY_COOLING = 35;

 

    /**
     * Each instance wraps the constant with the matching name. The field name becomes the tag that
     * make(String) looks up, so the names keep spellings such as Stagexx and Onwith as they stand.
     */
    public static final BMcQuayUnitStatusEnum ProgramInactive= new BMcQuayUnitStatusEnum(PROGRAM_INACTIVE);
    public static final BMcQuayUnitStatusEnum OffUnoccupied= new BMcQuayUnitStatusEnum(OFF_UNOCCUPIED );

 
    public static final BMcQuayUnitStatusEnum OffFanSwitch= new BMcQuayUnitStatusEnum(OFF_FAN_SWITCH );
    public static final BMcQuayUnitStatusEnum OffNetwork= new BMcQuayUnitStatusEnum(OFF_NETWORK );
    public static final BMcQuayUnitStatusEnum OffManual= new BMcQuayUnitStatusEnum(OFF_MANUAL );
    public static final BMcQuayUnitStatusEnum OffService= new BMcQuayUnitStatusEnum(OFF_SERVICE );
    public static final BMcQuayUnitStatusEnum OffAlarm= new BMcQuayUnitStatusEnum(OFF_ALARM );
    public static final BMcQuayUnitStatusEnum Calibrate= new BMcQuayUnitStatusEnum(CALIBRATE );
    public static final BMcQuayUnitStatusEnum StartRequested= new BMcQuayUnitStatusEnum(START_REQUESTED );
    public static final BMcQuayUnitStatusEnum StartupInitialize= new BMcQuayUnitStatusEnum(STARTUP_INITIALIZE );
    public static final BMcQuayUnitStatusEnum Recirculation= new BMcQuayUnitStatusEnum(RECIRCULATION );
    public static final BMcQuayUnitStatusEnum FanOn= new BMcQuayUnitStatusEnum(FAN_ON );
    public static final BMcQuayUnitStatusEnum Heating= new BMcQuayUnitStatusEnum(HEATING );
    public static final BMcQuayUnitStatusEnum MorningWarmup= new BMcQuayUnitStatusEnum(MORNING_WARMUP );
    public static final BMcQuayUnitStatusEnum FanOnwithHeating= new BMcQuayUnitStatusEnum(FAN_ONWITH_HEATING );
    public static final BMcQuayUnitStatusEnum PostHeat= new BMcQuayUnitStatusEnum(POST_HEAT );
    public static final BMcQuayUnitStatusEnum Economizer= new BMcQuayUnitStatusEnum(ECONOMIZER );
    public static final BMcQuayUnitStatusEnum MechanicalCooling= new BMcQuayUnitStatusEnum(MECHANICAL_COOLING );
    public static final BMcQuayUnitStatusEnum HeatingStagexx= new BMcQuayUnitStatusEnum(HEATING_STAGEXX );
    public static final BMcQuayUnitStatusEnum MorningWarmupStagexx= new BMcQuayUnitStatusEnum(MORNING_WARMUP_STAGEXX );
    public static final BMcQuayUnitStatusEnum FanOnwithHeatingStagexx= new BMcQuayUnitStatusEnum(FAN_ONWITH_HEATING_STAGEXX );
    
    /**
     * This instance is built from ordinal 23, so in the range it directly follows
     * FanOnwithHeatingStagexx (20), with nothing in between.
     */
    public static final BMcQuayUnitStatusEnum MechanicalCoolingStagexx= new BMcQuayUnitStatusEnum(MECHANICAL_COOLING_STAGEXX );
    public static final BMcQuayUnitStatusEnum UnoccupiedHeating= new BMcQuayUnitStatusEnum(UNOCCUPIED_HEATING );
    public static final BMcQuayUnitStatusEnum UnoccupiedHeatingStagexx= new BMcQuayUnitStatusEnum(UNOCCUPIED_HEATING_STAGEXX );
    public static final BMcQuayUnitStatusEnum UnoccupiedCooling= new BMcQuayUnitStatusEnum(UNOCCUPIED_COOLING );
    public static final BMcQuayUnitStatusEnum UnoccupiedCoolingStagexx= new BMcQuayUnitStatusEnum(UNOCCUPIED_COOLING_STAGEXX );
    public static final BMcQuayUnitStatusEnum UnoccupiedEconomizer= new BMcQuayUnitStatusEnum(UNOCCUPIED_ECONOMIZER );
    
    public static final BMcQuayUnitStatusEnum DehumidifyFanOn= new BMcQuayUnitStatusEnum(DEHUMIDIFY_FAN_ON );
    public static final BMcQuayUnitStatusEnum DehumidifyHeating= new BMcQuayUnitStatusEnum(DEHUMIDIFY_HEATING );
    public static final BMcQuayUnitStatusEnum DehumidifyMorningWarmup= new BMcQuayUnitStatusEnum(DEHUMIDIFY_MORNING_WARMUP );
   
    public static final BMcQuayUnitStatusEnum DehumidifyFanOnwithHeat= new BMcQuayUnitStatusEnum(DEHUMIDIFY_FAN_ONWITH_HEAT );
    public static final BMcQuayUnitStatusEnum DehumidifyPostHeat= new BMcQuayUnitStatusEnum(DEHUMIDIFY_POST_HEAT );
    public static final BMcQuayUnitStatusEnum DehumidifyEconomizer= new BMcQuayUnitStatusEnum(DEHUMIDIFY_ECONOMIZER );
    public static final BMcQuayUnitStatusEnum DehumidifyCooling= new BMcQuayUnitStatusEnum(DEHUMIDIFY_COOLING );

    /**
     * Registers the class's Type only after all 34 instances have been constructed by the static
     * initializers above it.
     */
    public static final Type TYPE = Sys.loadType(BMcQuayUnitStatusEnum.class);
        public final Type getType() { return TYPE; }

                /**
                 * ProgramInactive, ordinal 0, is the default, and the make methods also use it as
                 * the way into the range.
                 */
                public static final BMcQuayUnitStatusEnum DEFAULT = ProgramInactive;

                /**
                 * Passes the ordinal and false to the range lookup and casts the result back. For
                 * example, make(24) yields UnoccupiedHeating and make(35) yields
                 * DehumidifyCooling.
                 */
                public static final BMcQuayUnitStatusEnum make(int ordinal)
                {
                       return (BMcQuayUnitStatusEnum)ProgramInactive.getRange().get(ordinal, false); 
                }
                
                /**
                 * Looks a value up by its tag, so make("Economizer") yields the value with ordinal
                 * 16.
                 */
                public static final BMcQuayUnitStatusEnum make(String key)
                {
                       return (BMcQuayUnitStatusEnum)ProgramInactive.getRange().get(key); 
                }
                

   /**
    * Being private, the constructor keeps the values to the static instances above, and each one
    * hands its ordinal to BFrozenEnum.
    */
   private BMcQuayUnitStatusEnum(int ordinal) { super(ordinal); }
 }
