/*
 * Defines six top-level point kinds as a Niagara frozen enum with ordinals 0 through 5. The
 * current-alarm entry is ordinal 0 and also the default, and both make methods look values up
 * through its range.
 */
package com.tridium.mcquay.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Mcquay Main Enums
 *
 */
public final class BMcQuayMainEnum
    extends BFrozenEnum
{
        /**
         * The four compressor alarm entries take ordinals 2 through 5, so compressor n has ordinal
         * n + 1.
         */
        public static final int MCQUAY_CURRENT_ALARM= 0;
        public static final int MCQUAY_UNIT_STATUS= 1;
        public static final int MCQUAY_COMPRESSOR_1ALARM= 2;
        public static final int MCQUAY_COMPRESSOR_2ALARM= 3;
        public static final int MCQUAY_COMPRESSOR_3ALARM= 4;
        public static final int MCQUAY_COMPRESSOR_4ALARM= 5;

        public static final BMcQuayMainEnum McquayCurrentAlarm = new BMcQuayMainEnum(MCQUAY_CURRENT_ALARM);
        public static final BMcQuayMainEnum McquayUnitStatus = new BMcQuayMainEnum(MCQUAY_UNIT_STATUS);
        public static final BMcQuayMainEnum McquayCompressor1Alarm = new BMcQuayMainEnum(MCQUAY_COMPRESSOR_1ALARM);
        public static final BMcQuayMainEnum McquayCompressor2Alarm = new BMcQuayMainEnum(MCQUAY_COMPRESSOR_2ALARM);
        public static final BMcQuayMainEnum McquayCompressor3Alarm = new BMcQuayMainEnum(MCQUAY_COMPRESSOR_3ALARM);
        public static final BMcQuayMainEnum McquayCompressor4Alarm = new BMcQuayMainEnum(MCQUAY_COMPRESSOR_4ALARM);


        public static final Type TYPE = Sys.loadType(BMcQuayMainEnum.class);



        public final Type getType() { return TYPE; }

    

                public static final BMcQuayMainEnum DEFAULT = McquayCurrentAlarm;

                /**
                 * Resolves an ordinal through the shared range and casts the result; for example,
                 * make(3) returns the compressor-2 alarm instance.
                 */
                public static final BMcQuayMainEnum make(int ordinal)
                {
                       return (BMcQuayMainEnum)McquayCurrentAlarm.getRange().get(ordinal, false);
                }

                /**
                 * Resolves a value by its tag, which is the instance's field name.
                 */
                public static final BMcQuayMainEnum make(String key)
                {
                       return (BMcQuayMainEnum)McquayCurrentAlarm.getRange().get(key);
                }


   private BMcQuayMainEnum(int ordinal) { super(ordinal); }
 }
