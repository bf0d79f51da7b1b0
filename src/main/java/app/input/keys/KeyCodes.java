/*
 * Holds a set of long key masks, computed once when the class is initialized, plus an equality
 * helper. The static block calls WidgetTitles.packInts with single ints and MapHashing.packFive
 * with groups of five ints, in a fixed order. Only some packInts results are stored, in the
 * keyMask fields. sameKey compares two such masks for exact equality.
 */
package app.input.keys;

import app.hashing.MapHashing;

import app.ui2.WidgetTitles;

/**
 * Abstract with no abstract members and only static members, so it cannot be instantiated directly
 * and is used through the class itself.
 */
public abstract class KeyCodes {
    /**
     * A compile-time int constant of 0. Unlike the long masks, it comes from neither packing call,
     * and reading it does not run the static block.
     */
    public static final int keyNone = 0;
    /**
     * Each keyMask field is a blank final assigned exactly once in the static block, so its value
     * is fixed once the class is initialized. Reading one runs the static block first if it has
     * not run yet.
     */
    public static final long keyMaskA;
    public static final long keyMaskB;
    public static final long keyMaskC;
    public static final long keyMaskD;
    public static final long keyMaskE;
    public static final long keyMaskF;
    public static final long keyMaskG;
    public static final long keyMaskH;
    public static final long keyMaskI;
    public static final long keyMaskJ;
    public static final long keyMaskK;
    public static final long keyMaskL;
    public static final long keyMaskM;
    public static final long keyMaskN;
    public static final long keyMaskO;
    public static final long keyMaskP;
    public static final long keyMaskQ;

    // Only the assigned results are kept; the other calls run for their side effects alone.
    static {
        // The calls run top to bottom during class initialization. If any of them throws,
        // initialization fails with ExceptionInInitializerError, and later uses of KeyCodes fail
        // with NoClassDefFoundError.
        WidgetTitles.packInts(0);
        WidgetTitles.packInts(1);
        WidgetTitles.packInts(2);
        WidgetTitles.packInts(3);
        // keyMaskA is the first stored result, taken from packInts(4); the results of the four
        // packInts calls before it are discarded.
        keyMaskA = WidgetTitles.packInts(4);
        MapHashing.packFive(259, 260, 261, 262, 263);
        MapHashing.packFive(280, 281, 282, 283, 5);
        WidgetTitles.packInts(6);
        // keyMaskB through keyMaskF come from five consecutive arguments, 19 through 23.
        keyMaskB = WidgetTitles.packInts(19);
        keyMaskC = WidgetTitles.packInts(20);
        keyMaskD = WidgetTitles.packInts(21);
        keyMaskE = WidgetTitles.packInts(22);
        keyMaskF = WidgetTitles.packInts(23);
        MapHashing.packFive(268, 269, 270, 271, 24);
        MapHashing.packFive(25, 26, 27, 28, 7);
        MapHashing.packFive(8, 9, 10, 11, 12);
        MapHashing.packFive(13, 14, 15, 16, 81);
        // keyMaskG and keyMaskH take 69 and 70, with an unstored packInts(17) between them.
        keyMaskG = WidgetTitles.packInts(69);
        WidgetTitles.packInts(17);
        keyMaskH = WidgetTitles.packInts(70);
        MapHashing.packFive(18, 29, 30, 31, 32);
        MapHashing.packFive(33, 34, 35, 36, 37);
        MapHashing.packFive(38, 39, 40, 41, 42);
        MapHashing.packFive(43, 44, 45, 46, 47);
        MapHashing.packFive(48, 49, 50, 51, 52);
        MapHashing.packFive(53, 54, 55, 56, 57);
        WidgetTitles.packInts(58);
        WidgetTitles.packInts(59);
        WidgetTitles.packInts(60);
        // keyMaskI and keyMaskJ take 61 and 62, and keyMaskK takes 66.
        keyMaskI = WidgetTitles.packInts(61);
        keyMaskJ = WidgetTitles.packInts(62);
        WidgetTitles.packInts(63);
        WidgetTitles.packInts(64);
        WidgetTitles.packInts(65);
        keyMaskK = WidgetTitles.packInts(66);
        WidgetTitles.packInts(67);
        WidgetTitles.packInts(112);
        // keyMaskL is built from 111, after the unstored call with 112, so here the stored values
        // do not follow argument order.
        keyMaskL = WidgetTitles.packInts(111);
        MapHashing.packFive(113, 114, 115, 116, 117);
        MapHashing.packFive(118, 119, 120, 121, 122);
        MapHashing.packFive(123, 124, 277, 278, 279);
        MapHashing.packFive(68, 71, 72, 76, 73);
        MapHashing.packFive(74, 75, 77, 78, 79);
        WidgetTitles.packInts(80);
        WidgetTitles.packInts(82);
        WidgetTitles.packInts(83);
        WidgetTitles.packInts(84);
        // keyMaskM and keyMaskN take 92 and 93, and keyMaskO later takes 160.
        keyMaskM = WidgetTitles.packInts(92);
        keyMaskN = WidgetTitles.packInts(93);
        MapHashing.packFive(94, 95, 96, 97, 98);
        MapHashing.packFive(99, 100, 101, 102, 103);
        MapHashing.packFive(104, 105, 106, 107, 108);
        MapHashing.packFive(109, 110, 188, 189, 190);
        MapHashing.packFive(191, 192, 193, 194, 195);
        MapHashing.packFive(196, 197, 198, 199, 200);
        MapHashing.packFive(201, 202, 203, 125, 131);
        MapHashing.packFive(132, 133, 134, 135, 136);
        MapHashing.packFive(137, 138, 139, 140, 141);
        MapHashing.packFive(142, 143, 144, 145, 146);
        MapHashing.packFive(147, 148, 149, 150, 151);
        MapHashing.packFive(152, 153, 154, 155, 156);
        WidgetTitles.packInts(157);
        WidgetTitles.packInts(158);
        WidgetTitles.packInts(159);
        keyMaskO = WidgetTitles.packInts(160);
        MapHashing.packFive(161, 162, 163, 126, 127);
        MapHashing.packFive(85, 86, 130, 87, 88);
        MapHashing.packFive(89, 90, 128, 222, 129);
        MapHashing.packFive(226, 272, 273, 274, 275);
        MapHashing.packFive(91, 164, 165, 166, 167);
        // keyMaskP and keyMaskQ, from 168 and 169, are the last assignments; no result after them
        // is stored.
        keyMaskP = WidgetTitles.packInts(168);
        keyMaskQ = WidgetTitles.packInts(169);
        MapHashing.packFive(170, 171, 172, 173, 174);
        MapHashing.packFive(175, 176, 177, 178, 179);
        MapHashing.packFive(180, 181, 182, 183, 184);
        MapHashing.packFive(185, 186, 187, 204, 205);
        MapHashing.packFive(206, 207, 208, 209, 210);
        MapHashing.packFive(211, 212, 213, 214, 215);
        MapHashing.packFive(216, 217, 218, 219, 220);
        MapHashing.packFive(221, 223, 224, 276, 225);
        MapHashing.packFive(229, 230, 231, 232, 233);
        MapHashing.packFive(234, 235, 236, 237, 238);
        MapHashing.packFive(239, 240, 241, 242, 243);
        MapHashing.packFive(244, 245, 246, 247, 248);
        MapHashing.packFive(249, 250, 251, 252, 253);
        MapHashing.packFive(254, 255, 256, 257, 258);
        MapHashing.packFive(264, 265, 266, 267, 284);
        WidgetTitles.packInts(285);
        WidgetTitles.packInts(286);
        WidgetTitles.packInts(287);
        WidgetTitles.packInts(288);
    }

    /**
     * Compares by plain long equality, so two masks match only when all 64 bits agree;
     * sameKey(keyMaskA, keyMaskA) is true.
     */
    public static final boolean sameKey(long j, long j2) {
        return j == j2;
    }
}
