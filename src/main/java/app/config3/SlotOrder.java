package app.config3;

import app.support.StringConcat;

public abstract class SlotOrder {
    // Case number for each of the eight value kinds, indexed by ordinal.
    public static final int[] slotOrder = new int[StringConcat.values(8).length];

    static {
        slotOrder[0] = 1;
        slotOrder[1] = 2;
        // Ordinal 6 gets case 3, so case numbers do not follow ordinal order.
        slotOrder[6] = 3;
        slotOrder[2] = 4;
        slotOrder[3] = 5;
        slotOrder[4] = 6;
        slotOrder[5] = 7;
        slotOrder[7] = 8;
    }
}
