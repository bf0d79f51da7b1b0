/*
 * Two-argument Kotlin callback whose behavior is chosen by an integer kind set at construction.
 * Every branch casts both arguments to List and returns Unit.INSTANCE. Kinds 10 and 28 also call
 * size on both lists. Any kind outside 0 to 28 reaches the default branch, which behaves like the
 * plain cases.
 */
package app.account.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so an instance can be handed to any Kotlin caller that expects a
 * callback taking two lists and returning Unit.
 */
public final class ListPairAction implements Function2 {
    /**
     * Selects the switch branch in invoke and stays fixed for the object's lifetime because the
     * field is final.
     */
    public final int kind;

    public ListPairAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            // In plain branches such as this one, a non-List argument throws ClassCastException. A
            // null passes the cast, and the call still returns Unit.
            case 0: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            // Kinds 0 through 9, 11 through 27 and the default all do the same work, so the
            // numeric kind changes the outcome only when it is 10 or 28.
            case 1: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 2: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 3: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 4: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 5: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 6: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 7: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 8: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 9: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            // Kind 10 names its arguments from and to and, unlike the plain branches, calls size
            // on each, so a null argument here throws NullPointerException instead of being
            // accepted.
            case 10: {
                List from = (List) first;
                List to = (List) second;
                // The returned sizes are not stored, so these calls affect the result only by
                // throwing NullPointerException when either list is null.
                from.size();
                to.size();
                return Unit.INSTANCE;
            }
            case 11: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 12: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 13: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 14: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 15: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 16: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 17: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 18: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 19: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 20: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 21: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 22: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 23: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 24: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 25: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 26: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            case 27: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
            // Kind 28 repeats the kind 10 behavior: both lists must be non-null because size is
            // called on each.
            case 28: {
                List from = (List) first;
                List to = (List) second;
                from.size();
                to.size();
                return Unit.INSTANCE;
            }
            // Kinds above 28 and any negative kind land here and behave like the plain branches,
            // so an unexpected kind never throws on its own.
            default: {
                List oldState = (List) first;
                List newState = (List) second;
                return Unit.INSTANCE;
            }
        }
    }
}
