/*
 * Two-argument callback passed as the second argument of Navigator.navigate by the other classes
 * here; every kind casts both arguments to List and returns Unit.INSTANCE. Kinds 0 and 1 come from
 * TraderDetailsActionHandler, 2 and 6 from ActionDispatcher, and 3, 4, 5 and 7 from ValueMapper.
 */
package app.screens2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Several lambda bodies in one class; kind selects the body.
public final class UnitFunction2 implements Function2 {
    /**
     * Fixed at construction; kinds 0 to 7 have their own case and every other value reaches the
     * default.
     */
    public final int kind;

    public UnitFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        // All nine branches act the same: a null argument passes the cast, a non-List argument
        // throws ClassCastException, and otherwise the result is Unit.INSTANCE.
        switch (kind) {
            case 0:
                {
                    List first = (List) left;
                    List second = (List) right;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List first = (List) left;
                    List second = (List) right;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List first = (List) left;
                    List second = (List) right;
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    List first = (List) left;
                    List second = (List) right;
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    List first = (List) left;
                    List second = (List) right;
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    List first = (List) left;
                    List second = (List) right;
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    List first = (List) left;
                    List second = (List) right;
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    List first = (List) left;
                    List second = (List) right;
                    return Unit.INSTANCE;
                }
            default:
                {
                    List first = (List) left;
                    List second = (List) right;
                    return Unit.INSTANCE;
                }
        }
    }
}
