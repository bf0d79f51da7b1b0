/*
 * Function1 whose result is always state.T(56): the argument is unboxed as a Number and otherwise
 * ignored, and both kinds run the same code.
 */
package app.screen3;

import kotlin.jvm.functions.Function1;

public final class ValueProvider extends f80.r_2 implements Function1 {
    public final int kind;
    public final k4.c_2 state;

    public ValueProvider(k4.c_2 density, int kind) {
        super(1);
        this.kind = kind;
        this.state = density;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((Number) value).floatValue();
                return this.state.T(56);
            default:
                ((Number) value).floatValue();
                return this.state.T(56);
        }
    }
}
