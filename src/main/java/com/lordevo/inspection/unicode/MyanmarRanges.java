/*
 * Declares int constants named for their own hexadecimal literals, covering 0x1001 to 0x1069 but
 * only values whose last two hex digits are both 0–9. The declarations are interleaved, with
 * 0x1001 to 0x1026 scattered among the higher values, so file order is not value order.
 */
package com.lordevo.inspection.unicode;

public class MyanmarRanges {

    /**
     * Values are hex despite decimal-looking names: myanmar1027 is 0x1027, which is 4135 in
     * decimal. It shares its digits with brahmi11027 in BrahmiRanges but sits 0x10000, that is
     * 65536, lower.
     */
    public final static int myanmar1027 = 0x1027;
    public final static int myanmar1028 = 0x1028;
    public final static int myanmar1029 = 0x1029;
    public final static int myanmar1030 = 0x1030;
    public final static int myanmar1031 = 0x1031;
    public final static int myanmar1032 = 0x1032;
    public final static int myanmar1033 = 0x1033;
    public final static int myanmar1034 = 0x1034;
    public final static int myanmar1035 = 0x1035;
    public final static int myanmar1036 = 0x1036;
    public final static int myanmar1037 = 0x1037;
    public final static int myanmar1038 = 0x1038;
    public final static int myanmar1039 = 0x1039;
    public final static int myanmar1040 = 0x1040;
    public final static int myanmar1041 = 0x1041;
    public final static int myanmar1042 = 0x1042;
    public final static int myanmar1043 = 0x1043;
    public final static int myanmar1044 = 0x1044;
    public final static int myanmar1045 = 0x1045;
    public final static int myanmar1046 = 0x1046;
    public final static int myanmar1047 = 0x1047;
    public final static int myanmar1048 = 0x1048;
    public final static int myanmar1049 = 0x1049;
    public final static int myanmar1050 = 0x1050;
    public final static int myanmar1051 = 0x1051;
    public final static int myanmar1052 = 0x1052;
    /**
     * The run of low values starts here, alternating with 0x1053 upward. Unlike BrahmiRanges, no
     * two constants here share a value.
     */
    public final static int myanmar1001 = 0x1001;
    public final static int myanmar1053 = 0x1053;
    public final static int myanmar1002 = 0x1002;
    public final static int myanmar1054 = 0x1054;
    public final static int myanmar1003 = 0x1003;
    public final static int myanmar1055 = 0x1055;
    public final static int myanmar1004 = 0x1004;
    public final static int myanmar1056 = 0x1056;
    public final static int myanmar1005 = 0x1005;
    public final static int myanmar1057 = 0x1057;
    public final static int myanmar1006 = 0x1006;
    public final static int myanmar1058 = 0x1058;
    public final static int myanmar1007 = 0x1007;
    public final static int myanmar1059 = 0x1059;
    public final static int myanmar1008 = 0x1008;
    public final static int myanmar1060 = 0x1060;
    public final static int myanmar1009 = 0x1009;
    public final static int myanmar1061 = 0x1061;
    /**
     * myanmar1010 minus myanmar1009 is 0x1010 - 0x1009 = 7, since no constants exist for 0x100A to
     * 0x100F.
     */
    public final static int myanmar1010 = 0x1010;
    public final static int myanmar1062 = 0x1062;
    public final static int myanmar1011 = 0x1011;
    public final static int myanmar1063 = 0x1063;
    public final static int myanmar1012 = 0x1012;
    public final static int myanmar1064 = 0x1064;
    public final static int myanmar1013 = 0x1013;
    public final static int myanmar1065 = 0x1065;
    public final static int myanmar1014 = 0x1014;
    public final static int myanmar1066 = 0x1066;
    public final static int myanmar1015 = 0x1015;
    public final static int myanmar1067 = 0x1067;
    public final static int myanmar1016 = 0x1016;
    public final static int myanmar1068 = 0x1068;
    public final static int myanmar1017 = 0x1017;
    public final static int myanmar1069 = 0x1069;
    public final static int myanmar1018 = 0x1018;
    /**
     * From here to the end the values run 0x1019 to 0x1026 in order; the lowest value in the set
     * is 0x1001.
     */
    public final static int myanmar1019 = 0x1019;
    public final static int myanmar1020 = 0x1020;
    public final static int myanmar1021 = 0x1021;
    public final static int myanmar1022 = 0x1022;
    public final static int myanmar1023 = 0x1023;
    public final static int myanmar1024 = 0x1024;
    public final static int myanmar1025 = 0x1025;
    public final static int myanmar1026 = 0x1026;
}
