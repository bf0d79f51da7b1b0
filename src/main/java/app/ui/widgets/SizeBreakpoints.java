/*
 * Defines three packed sizes built by z8_2.b from 100 and 250 and groups them into two breakpoint
 * sets. wideBreakpoints leaves out the 100-by-100 size, and the two methods classify a packed size
 * against wideSize and largeSize.
 */
package app.ui.widgets;

import java.util.Set;

import app.util3.z8_2;

public abstract class SizeBreakpoints {
    public static final long wideSize;
    public static final long largeSize;
    public static final Set breakpoints;
    public static final Set wideBreakpoints;

    static {
        float f = 100;
        long jPackSize = z8_2.b(f, f);
        float f2 = 250;
        wideSize = z8_2.b(f2, f);
        largeSize = z8_2.b(f2, f2);
        breakpoints = s70.s_2.C(new k4.h_2[]{new k4.h_2(jPackSize), new k4.h_2(wideSize), new k4.h_2(largeSize)});
        wideBreakpoints = s70.s_2.C(new k4.h_2[]{new k4.h_2(wideSize), new k4.h_2(largeSize)});
    }

    public static boolean isNarrow(long j) {
        return Float.compare(k4.h_2.b(j), k4.h_2.b(wideSize)) < 0;
    }

    /**
     * largeSize packs 250 twice, so this requires both components of j to reach 250 whichever
     * order z8_2.b uses; Float.compare ranks NaN above every value.
     */
    public static boolean isAtLeastLarge(long j) {
        return Float.compare(k4.h_2.b(j), k4.h_2.b(largeSize)) >= 0 && Float.compare(k4.h_2.a(j), k4.h_2.a(largeSize)) >= 0;
    }
}
