/*
 * Declares int constants whose names end in the digits of their own hexadecimal literals, from
 * 0x11001 to 0x11061. Only values whose last two hex digits are both 0–9 appear. They are listed
 * out of numeric order, so neither name nor position gives arithmetic neighbors.
 */
package com.lordevo.inspection.unicode;

public class BrahmiRanges {

    /**
     * Names read like decimals but the values are hex: brahmi11027 is 0x11027, which is 69671 in
     * decimal.
     */
    public final static int brahmi11027 = 0x11027;
    public final static int brahmi11028 = 0x11028;
    public final static int brahmi11029 = 0x11029;
    public final static int brahmi11030 = 0x11030;
    public final static int brahmi11031 = 0x11031;
    /**
     * brahmi11031F holds the same value as brahmi11031, 0x11031, so the two compare equal.
     */
    public final static int brahmi11031F = 0x11031;
    public final static int brahmi11032 = 0x11032;
    public final static int brahmi11033 = 0x11033;
    public final static int brahmi11034 = 0x11034;
    public final static int brahmi11035 = 0x11035;
    public final static int brahmi11036 = 0x11036;
    public final static int brahmi11037 = 0x11037;
    public final static int brahmi11038 = 0x11038;
    public final static int brahmi11039 = 0x11039;
    public final static int brahmi11040 = 0x11040;
    public final static int brahmi11041 = 0x11041;
    public final static int brahmi11042 = 0x11042;
    public final static int brahmi11043 = 0x11043;
    public final static int brahmi11044 = 0x11044;
    public final static int brahmi11045 = 0x11045;
    public final static int brahmi11046 = 0x11046;
    public final static int brahmi11047 = 0x11047;
    public final static int brahmi11048 = 0x11048;
    public final static int brahmi11049 = 0x11049;
    public final static int brahmi11050 = 0x11050;
    public final static int brahmi11051 = 0x11051;
    /**
     * From here the low values 0x11001 to 0x11009 alternate with the upper ones, so declaration
     * order is not value order.
     */
    public final static int brahmi11001 = 0x11001;
    public final static int brahmi11052 = 0x11052;
    public final static int brahmi11002 = 0x11002;
    public final static int brahmi11053 = 0x11053;
    public final static int brahmi11003 = 0x11003;
    public final static int brahmi11054 = 0x11054;
    public final static int brahmi11004 = 0x11004;
    public final static int brahmi11055 = 0x11055;
    public final static int brahmi11005 = 0x11005;
    public final static int brahmi11056 = 0x11056;
    public final static int brahmi11006 = 0x11006;
    public final static int brahmi11057 = 0x11057;
    public final static int brahmi11007 = 0x11007;
    public final static int brahmi11058 = 0x11058;
    public final static int brahmi11008 = 0x11008;
    public final static int brahmi11059 = 0x11059;
    public final static int brahmi11009 = 0x11009;
    public final static int brahmi11060 = 0x11060;
    public final static int brahmi11061 = 0x11061;
    /**
     * Gaps follow from the naming: brahmi11010 minus brahmi11009 is 0x11010 - 0x11009 = 7, not 1.
     */
    public final static int brahmi11010 = 0x11010;
    public final static int brahmi11011 = 0x11011;
    public final static int brahmi11012 = 0x11012;
    public final static int brahmi11013 = 0x11013;
    public final static int brahmi11014 = 0x11014;
    public final static int brahmi11015 = 0x11015;
    public final static int brahmi11016 = 0x11016;
    public final static int brahmi11017 = 0x11017;
    public final static int brahmi11018 = 0x11018;
    public final static int brahmi11019 = 0x11019;
    public final static int brahmi11020 = 0x11020;
    public final static int brahmi11021 = 0x11021;
    public final static int brahmi11022 = 0x11022;
    public final static int brahmi11023 = 0x11023;
    public final static int brahmi11024 = 0x11024;
    public final static int brahmi11025 = 0x11025;
    public final static int brahmi11026 = 0x11026;
}
