/*
 * Two-argument function that accepts a pair of lists and always returns Kotlin's Unit singleton,
 * producing no other result. The kind chosen at construction picks one of 29 numbered branches or
 * the default, yet every branch only casts both arguments to List and returns Unit. Kind 7 is the
 * only branch that also reads the lists, calling size() on each and discarding the counts.
 */
package app.account.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Kotlin's Function2 raw, so both parameters arrive as Object and the result is Object;
 * the List casts inside supply the expected argument types.
 */
public final class ListPairConsumer implements Function2 {
    /**
     * Branch selector set once by the constructor; values outside 0 to 28, including negatives,
     * fall to the default branch.
     */
    public final int kind;

    /**
     * No range check: any int is accepted here and only matters when invoke picks a branch.
     */
    public ListPairConsumer(int kind) {
        this.kind = kind;
    }

    // Every kind ignores both lists and returns Unit.
    @Override
    public final Object invoke(Object first, Object second) {
        // The return value never depends on the inputs or the kind; it is Unit.INSTANCE in every
        // branch.
        switch (kind) {
            case 0:
                {
                    // Casting to List throws ClassCastException when an argument is some other
                    // non-null type; a null argument passes the cast, so in this branch null
                    // inputs are accepted.
                    List firstList = (List) first;
                    List secondList = (List) second;
                    // Returning Unit.INSTANCE is how a Kotlin function type with a Unit result
                    // reports completion; the firstList and secondList locals are never read.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // The casts run before the size calls, so a non-List argument fails with
                    // ClassCastException before any null check could matter.
                    List firstList = (List) first;
                    List secondList = (List) second;
                    // Calling size() makes this branch throw NullPointerException for a null first
                    // or second argument, unlike the other branches, which never dereference the
                    // lists.
                    firstList.size();
                    // Neither count is stored or compared, so for two non-null lists of any
                    // lengths, say 3 and 0, the result is still Unit.
                    secondList.size();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // From kind 8 onward the branches match kinds 0 to 6 again: cast, ignore,
                    // return Unit.
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default applies the same casts as the numbered branches, so an unknown
                    // kind behaves like kind 0.
                    List firstList = (List) first;
                    List secondList = (List) second;
                    return Unit.INSTANCE;
                }
        }
    }
}
