/*
 * Wraps one callback and a captured flag as a no-argument action. Kind 0 sends the inverted flag
 * to a Function1, and kind 1 runs a Function0 only when the flag is true.
 */
package app.ui.compose;

import app.functions.LambdaFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Either passes the inverted flag to a callback, or runs an action only while the flag is set.
 */
public final class ToggleAction implements Function0 {
    /**
     * Set only by the constructors: 0 for the Function1 form and 1 for the Function0 form.
     */
    public final int kind;
    public final LambdaFunction callback;
    public final boolean enabled;

    public ToggleAction(Function1 function1, boolean enabled) {
        this.kind = 0;
        // The cast throws ClassCastException unless the given function is a LambdaFunction.
        this.callback = (LambdaFunction) function1;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke(Boolean.valueOf(!this.enabled));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.callback;
                // With enabled false, invoking does nothing and still returns Unit.
                if (this.enabled) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public ToggleAction(boolean enabled, Function0 function0) {
        this.kind = 1;
        this.enabled = enabled;
        this.callback = (LambdaFunction) function0;
    }
}
