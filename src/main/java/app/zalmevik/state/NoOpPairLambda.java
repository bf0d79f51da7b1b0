/*
 * A two-argument callback that ActionLambda and FilterActionLambda pass to ActionDispatcher.update
 * as its second argument. ActionLambda uses kinds 10 to 15 and FilterActionLambda uses kinds 21,
 * 23, 24 and 25. invoke casts both arguments to List and returns Unit.INSTANCE. It does not touch
 * the dispatcher, any field other than kind, or any shared state. Because every branch ends the
 * same way, kind never changes the return value.
 */
package app.zalmevik.state;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpPairLambda implements Function2 {
    /**
     * Selects the branch; any value above 24 falls to the default branch, which behaves like the
     * numbered ones.
     */
    public final int kind;

    public NoOpPairLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (kind) {
            case 0: {
                // Each cast throws ClassCastException for a non-List argument, while a null
                // argument passes the cast.
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 1: {
                List aStates = (List) left;
                List bStates = (List) right;

                // Kinds 1 and 2 also call size() on both lists, so in these two branches a null
                // argument throws NullPointerException, whereas the other kinds accept it.
                int aCount = aStates.size();
                int bCount = bStates.size();

                return Unit.INSTANCE;
            }

            case 2: {
                List aStates = (List) left;
                List bStates = (List) right;

                int aCount = aStates.size();
                int bCount = bStates.size();

                return Unit.INSTANCE;
            }

            case 3: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 4: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 5: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 6: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 7: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 8: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 9: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            // Kinds 10 to 15 come from ActionLambda, one per event branch in order from its case 0
            // to its default.
            case 10: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 11: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 12: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 13: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 14: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 15: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 16: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 17: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 18: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 19: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 20: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            // Kinds 21, 23 and 24 come from FilterActionLambda's first three branches; its default
            // passes 25, which lands in the default branch here.
            case 21: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 22: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 23: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            case 24: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }

            default: {
                List aStates = (List) left;
                List bStates = (List) right;

                return Unit.INSTANCE;
            }
        }
    }
}
