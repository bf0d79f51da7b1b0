/*
 * Two-argument callback over a new and an old stack that always returns Unit.INSTANCE. The kind
 * chosen at construction picks a branch. Only kinds 13, 14, 15, 18, 19, 27 and 28 touch the
 * arguments, casting each to List and calling size with the result discarded.
 */
package app.navigation3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Every variant ignores both lists; some only read their sizes.
public final class ListPairCheck implements Function2 {
    /**
     * Kinds 0 to 12, 16, 17 and 20 to 26, and any value above 28 or below 0, reach branches that
     * return without reading the arguments, so null or non-List inputs are accepted there.
     */
    public final int kind;

    public ListPairCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object newStack, Object oldStack) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            // Because of the casts and size calls, these kinds throw ClassCastException if either
            // argument is not a List and NullPointerException if either is null, before Unit is
            // returned.
            case 13:
                ((List) newStack).size();
                ((List) oldStack).size();
                return Unit.INSTANCE;
            case 14:
                ((List) newStack).size();
                ((List) oldStack).size();
                return Unit.INSTANCE;
            case 15:
                ((List) newStack).size();
                ((List) oldStack).size();
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                ((List) newStack).size();
                ((List) oldStack).size();
                return Unit.INSTANCE;
            case 19:
                ((List) newStack).size();
                ((List) oldStack).size();
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                ((List) newStack).size();
                ((List) oldStack).size();
                return Unit.INSTANCE;
            case 28:
                ((List) newStack).size();
                ((List) oldStack).size();
                return Unit.INSTANCE;
            // Covers every kind without its own case and behaves like the plain Unit branches.
            default:
                return Unit.INSTANCE;
        }
    }
}
