/*
 * Converts between DisplayMode values and short period codes in both directions, and wraps a
 * coroutine context and function into a ChannelFlow. periodToCode switches on the ordinal, so
 * reordering the DisplayMode constants changes which code each one gets. codeToPeriod switches on
 * the string hash and confirms with equals, throwing IllegalStateException for an unknown code.
 */
package app.ui2;

import app.ralvovo.model.DisplayMode;
import app.coroutine.state.StartMode;
import concurrent.ChannelFlow;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class PeriodMapper {
    public static final String periodToCode(DisplayMode displayMode) {
        // Ordinals 0 to 6 give 1d, 7d, 1m, 3m, 6m, 1y and all, and codeToPeriod must stay the
        // exact inverse of this table.
        switch (displayMode.ordinal()) {
            case 0:
                return "1d";
            case 1:
                return "7d";
            case 2:
                return "1m";
            case 3:
                return "3m";
            case 4:
                return "6m";
            case 5:
                return "1y";
            case 6:
                return "all";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static ChannelFlow createFlow(CoroutineContext context, Function2 function) {
        StartMode start = StartMode.DEFAULT;
        return ConcurrencyUtils.wrap(new androidx.camera.core.streamsharing.c_2(context, function));
    }

    public static final DisplayMode codeToPeriod(String str) {
        // Each case is the String.hashCode of its code. For "1d" that is 49 * 31 + 100 = 1619. The
        // equals check rejects other strings that share a hash.
        switch (str.hashCode()) {
            case 1619:
                if (str.equals("1d")) {
                    return DisplayMode.D1;
                }
                break;
            case 1628:
                if (str.equals("1m")) {
                    return DisplayMode.M1;
                }
                break;
            case 1640:
                if (str.equals("1y")) {
                    return DisplayMode.Y1;
                }
                break;
            case 1690:
                if (str.equals("3m")) {
                    return DisplayMode.M3;
                }
                break;
            case 1783:
                if (str.equals("6m")) {
                    return DisplayMode.M6;
                }
                break;
            case 1805:
                if (str.equals("7d")) {
                    return DisplayMode.D7;
                }
                break;
            case 96673:
                if (str.equals("all")) {
                    return DisplayMode.All;
                }
                break;
        }
        // A null str throws NullPointerException at hashCode and never reaches this line.
        throw new IllegalStateException(("unknown period value - " + str).toString());
    }
}
