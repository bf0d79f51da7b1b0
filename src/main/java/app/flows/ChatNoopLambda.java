/*
 * Two-argument callback chosen by an integer kind. For every kind it casts both arguments to List
 * and returns Unit without producing any data. Kinds 10, 11 and 17 also read the size of both
 * lists and discard the counts. Kinds 0 through 28 have explicit cases. Any other value, negative
 * ones included, goes to default, which behaves like the plain cases.
 */
package app.flows;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatNoopLambda implements Function2 {
    public final int kind;

    /**
     * The kind stays fixed for the object's life, and any int is accepted because the switch has a
     * default branch.
     */
    public ChatNoopLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Each case runs its casts before it returns, so a type mismatch fails whichever
                // plain case is taken.
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 1: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 2: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 3: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 4: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 5: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 6: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 7: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 8: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 9: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 10: {
                List firstList = (List) first;
                List secondList = (List) second;
                // Calling size on a null list throws NullPointerException. So kind 10 with (null,
                // [a]) fails here, while kind 9 with the same arguments returns Unit.
                firstList.size();
                secondList.size();
                return Unit.INSTANCE;
            }
            case 11: {
                List firstList = (List) first;
                List secondList = (List) second;
                // As in kind 10, the first list is read before the second, so when both are null
                // the exception comes from the first call.
                firstList.size();
                secondList.size();
                return Unit.INSTANCE;
            }
            case 12: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 13: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 14: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 15: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 16: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 17: {
                List firstList = (List) first;
                List secondList = (List) second;
                // Kind 17 is the third kind that reads both sizes. The counts are not kept, and
                // the only effect is to reject a null list.
                firstList.size();
                secondList.size();
                return Unit.INSTANCE;
            }
            case 18: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 19: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 20: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 21: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 22: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 23: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 24: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 25: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 26: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 27: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            case 28: {
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
            default: {
                // Covers kinds above 28 and below 0, such as 29 or -1, and returns Unit after the
                // casts.
                List firstList = (List) first;
                List secondList = (List) second;
                return Unit.INSTANCE;
            }
        }
    }
}
