/*
 * Two-argument function whose branch is chosen by the kind fixed at construction. Every kind casts
 * both arguments to List and returns Unit.a, including any value outside 0 to 28, which reaches
 * the default branch. The only observable effect of invoke beyond its return value is that a
 * non-List argument raises ClassCastException, while null passes the cast. The constructor accepts
 * any integer as kind without raising an exception.
 */
package app.deposit.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 type, so invoke takes and returns Object and argument types are
 * checked only by the casts inside it.
 */
public final class UnitFunction implements Function2 {
    /**
     * Selects the switch branch on every call; it is set once and never changed, so one instance
     * always follows the same branch.
     */
    public final int kind;

    /**
     * Accepts any int; no range check is made here.
     */
    public UnitFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Example: new UnitFunction(3).invoke(list, list) enters case 3, casts both lists and returns
     * Unit.a; with kind 99 the default branch does the same.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Cases 0 through 28 each hold their own block with alike bodies, so changing one kind's
        // behavior means editing only that case.
        switch (kind) {
            case 0: {
                // Cast order decides which error is seen: if both arguments are wrong, the first
                // cast fails and the second is never reached.
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                // Returned whatever the lists hold, including empty lists.
                return Unit.a;
            }
            case 1: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 2: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 3: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 4: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 5: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 6: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 7: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 8: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 9: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 10: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 11: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 12: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            // Like its neighbors, this case fails on a non-List before reaching its return.
            case 13: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 14: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 15: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 16: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 17: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 18: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 19: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 20: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 21: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 22: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 23: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 24: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 25: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 26: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 27: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            case 28: {
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
            // Reached by negative kinds and by any kind above 28; it behaves like the numbered
            // cases, so an unexpected kind is not rejected.
            default: {
                // A null first argument casts without error, so invoke(null, null) returns Unit.a.
                final List deposit = (List) first;
                final List withdrawal = (List) second;
                return Unit.a;
            }
        }
    }
}
