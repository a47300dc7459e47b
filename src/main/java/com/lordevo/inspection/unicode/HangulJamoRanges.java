/*
 * Declares ten consecutive int constants, 0x1100 through 0x1109, each named for its hexadecimal
 * literal, so each value is one more than the one before it.
 */
package com.lordevo.inspection.unicode;

public class HangulJamoRanges {

    public final static int hangulJamo1100 = 0x1100;
    public final static int hangulJamo1101 = 0x1101;
    public final static int hangulJamo1102 = 0x1102;
    public final static int hangulJamo1103 = 0x1103;
    public final static int hangulJamo1104 = 0x1104;
    public final static int hangulJamo1105 = 0x1105;
    public final static int hangulJamo1106 = 0x1106;
    public final static int hangulJamo1107 = 0x1107;
    public final static int hangulJamo1108 = 0x1108;
    public final static int hangulJamo1109 = 0x1109;
}
