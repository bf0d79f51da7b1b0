/*
 * Acts as a two-argument function over a pair of lists whose result is always Unit.INSTANCE. The
 * kind chosen at construction only decides whether the lists' sizes are also read. Both arguments
 * are cast to List in every branch, so a non-list argument fails with ClassCastException, while
 * null passes the cast.
 */
package app.dispatch3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListPairHandler implements Function2 {
    /**
     * Selects the branch in invoke and is fixed at construction. Any value outside 0 to 6,
     * negatives included, falls into the default branch.
     */
    public final int kind;

    public ListPairHandler(int n) {
        kind = n;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        List firstList;
        List secondList;
        int kind = this.kind;
        Object result = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                firstList = (List) first;
                secondList = (List) second;
                return result;
            }
            case 1: {
                firstList = (List) first;
                secondList = (List) second;
                return result;
            }
            case 2: {
                firstList = (List) first;
                secondList = (List) second;
                return result;
            }
            case 3: {
                firstList = (List) first;
                secondList = (List) second;
                return result;
            }
            case 4: {
                firstList = (List) first;
                secondList = (List) second;
                return result;
            }
            case 5: {
                firstList = (List) first;
                secondList = (List) second;
                return result;
            }
            case 6: {
                firstList = (List) first;
                secondList = (List) second;
                // Kinds 6 and default call size() and discard the result. So, unlike kinds 0 to 5,
                // a null list here throws NullPointerException.
                firstList.size();
                secondList.size();
                return result;
            }
            default: {
                firstList = (List) first;
                secondList = (List) second;
                firstList.size();
                secondList.size();
                return result;
            }
        }
    }
}
