/*
 * Two-argument function that casts both arguments to List and always returns Unit.INSTANCE. Kinds
 * 6, 8, 9 and 10 also read the size of each list and discard the values. Every other kind,
 * including any value outside 0 to 16, only casts. ScreenInvoker and SimpleScreenInvoker pass
 * instances as the second function to dispatch.
 */
package app.dispatch3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListPairComparer implements Function2 {
    /**
     * Chooses a branch in invoke; values with no case, such as 27, 28 or 29 from ScreenInvoker,
     * reach the code after the switch.
     */
    public final int kind;

    public ListPairComparer(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 16: {
                // A non-List argument throws ClassCastException here; null passes the cast and is
                // accepted by this kind.
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 15: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 14: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 13: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 12: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 11: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 10: {
                // The size calls below make a null argument throw NullPointerException, so kinds
                // 6, 8, 9 and 10 need both lists to be non-null.
                object = (List)object;
                object2 = (List)object2;
                ((List)object).size();
                ((List)object2).size();
                return Unit.INSTANCE;
            }
            case 9: {
                object = (List)object;
                object2 = (List)object2;
                ((List)object).size();
                ((List)object2).size();
                return Unit.INSTANCE;
            }
            case 8: {
                object = (List)object;
                object2 = (List)object2;
                ((List)object).size();
                ((List)object2).size();
                return Unit.INSTANCE;
            }
            case 7: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 6: {
                object = (List)object;
                object2 = (List)object2;
                ((List)object).size();
                ((List)object2).size();
                return Unit.INSTANCE;
            }
            case 5: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 4: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 3: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 2: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 1: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
            case 0: {
                object = (List)object;
                object2 = (List)object2;
                return Unit.INSTANCE;
            }
        }
        // Reached by every kind with no case; it casts both arguments and returns Unit.INSTANCE
        // like the cast-only cases.
        object = (List)object;
        object2 = (List)object2;
        return Unit.INSTANCE;
    }
}
