package app.flows;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback that returns Unit for every kind and never reads the contents of its
 * lists.
 */
public final class ChatNoopLambda implements Function2 {
    public final int kind;

    public ChatNoopLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds above 28 fall to default, which behaves like the silent kinds.
        switch (this.kind) {
            case 0: {
                // Each cast throws ClassCastException for a non-List argument, while null passes
                // the cast.
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 4: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 5: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 6: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 7: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 8: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 9: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 10: {
                List list = (List) obj;
                List list2 = (List) obj2;
                // The sizes are discarded. The only effect is that a null list throws
                // NullPointerException here, as in kinds 11 and 17, while every other kind accepts
                // null.
                list.size();
                list2.size();
                return Unit.INSTANCE;
            }
            case 11: {
                List list = (List) obj;
                List list2 = (List) obj2;
                list.size();
                list2.size();
                return Unit.INSTANCE;
            }
            case 12: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 13: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 14: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 15: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 16: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 17: {
                List list = (List) obj;
                List list2 = (List) obj2;
                list.size();
                list2.size();
                return Unit.INSTANCE;
            }
            case 18: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 19: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 20: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 21: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 22: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 23: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 24: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 25: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 26: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 27: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            case 28: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return Unit.INSTANCE;
            }
        }
    }
}
