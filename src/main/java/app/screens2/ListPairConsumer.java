/*
 * A two-argument function that returns Unit.INSTANCE from every branch. Each call casts both
 * arguments to List, so a non-List argument throws ClassCastException, while a null argument
 * passes the cast. Variants 6, 7 and 25 also call size() on both lists and drop the results, which
 * makes a null argument throw NullPointerException for those variants only. No branch does any
 * other work, and the instance holds no state besides the variant.
 */
package app.screens2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListPairConsumer implements Function2 {
    /**
     * Chooses the switch branch. Cases 0 to 28 are listed explicitly, and any other value,
     * including a negative one, goes to default, which only casts.
     */
    public final int variant;

    /**
     * The variant is fixed for the lifetime of the instance.
     */
    public ListPairConsumer(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Fetched once up front so every branch returns the same Unit singleton.
        Unit unit = Unit.INSTANCE;
        // Example: variant 3 with two lists casts both and returns Unit, but variant 3 with a
        // String as the first argument throws ClassCastException at the first cast.
        switch (this.variant) {
            case 0:
                // The casts are the only check these branches make; the cast lists are not read
                // afterwards.
                List first0 = (List) first;
                List second0 = (List) second;
                return unit;
            case 1:
                List first1 = (List) first;
                List second1 = (List) second;
                return unit;
            case 2:
                List first2 = (List) first;
                List second2 = (List) second;
                return unit;
            case 3:
                List first3 = (List) first;
                List second3 = (List) second;
                return unit;
            case 4:
                List first4 = (List) first;
                List second4 = (List) second;
                return unit;
            case 5:
                List first5 = (List) first;
                List second5 = (List) second;
                return unit;
            case 6:
                List first6 = (List) first;
                List second6 = (List) second;
                // The size() results are discarded. With a null list this line throws
                // NullPointerException, unlike the cast above it.
                first6.size();
                second6.size();
                return unit;
            case 7:
                List first7 = (List) first;
                List second7 = (List) second;
                // As in variant 6, both sizes are read and discarded, so both arguments must be
                // non-null Lists.
                first7.size();
                second7.size();
                return unit;
            case 8:
                List first8 = (List) first;
                List second8 = (List) second;
                return unit;
            case 9:
                List first9 = (List) first;
                List second9 = (List) second;
                return unit;
            case 10:
                List first10 = (List) first;
                List second10 = (List) second;
                return unit;
            case 11:
                List first11 = (List) first;
                List second11 = (List) second;
                return unit;
            case 12:
                List first12 = (List) first;
                List second12 = (List) second;
                return unit;
            case 13:
                List first13 = (List) first;
                List second13 = (List) second;
                return unit;
            case 14:
                List first14 = (List) first;
                List second14 = (List) second;
                return unit;
            case 15:
                List first15 = (List) first;
                List second15 = (List) second;
                return unit;
            case 16:
                List first16 = (List) first;
                List second16 = (List) second;
                return unit;
            case 17:
                List first17 = (List) first;
                List second17 = (List) second;
                return unit;
            case 18:
                List first18 = (List) first;
                List second18 = (List) second;
                return unit;
            case 19:
                List first19 = (List) first;
                List second19 = (List) second;
                return unit;
            case 20:
                List first20 = (List) first;
                List second20 = (List) second;
                return unit;
            case 21:
                List first21 = (List) first;
                List second21 = (List) second;
                return unit;
            case 22:
                List first22 = (List) first;
                List second22 = (List) second;
                return unit;
            case 23:
                List first23 = (List) first;
                List second23 = (List) second;
                return unit;
            case 24:
                List first24 = (List) first;
                List second24 = (List) second;
                return unit;
            case 25:
                List first25 = (List) first;
                List second25 = (List) second;
                // Variant 25 is the last branch that reads sizes; like 6 and 7, it needs non-null
                // lists.
                first25.size();
                second25.size();
                return unit;
            case 26:
                List first26 = (List) first;
                List second26 = (List) second;
                return unit;
            case 27:
                List first27 = (List) first;
                List second27 = (List) second;
                return unit;
            case 28:
                List first28 = (List) first;
                List second28 = (List) second;
                return unit;
            // Reached by 29 and above and by negatives; it only casts, so null arguments are
            // accepted.
            default:
                List firstDefault = (List) first;
                List secondDefault = (List) second;
                return unit;
        }
    }
}
