/*
 * Wraps a no-argument callback as a one-argument function that always returns Unit. Modes 0 and 2
 * unbox the argument as a Boolean first, so a null or non-Boolean argument fails before the
 * callback runs, while modes 1 and 3 ignore the argument.
 */
package app.ui.compose2;

import app.feature.screen.KeyEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function1 {
    public final Function0 callback;
    // Selects how the argument is handled around the callback.
    public final int mode;

    public CallbackInvoker(Function0 function0, int mode) {
        this.mode = mode;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                ((Boolean) p1).booleanValue();
                this.callback.invoke();
                break;
            case 1:
                this.callback.invoke();
                break;
            case 2:
                ((Boolean) p1).booleanValue();
                this.callback.invoke();
                break;
            case 3:
                this.callback.invoke();
                break;
            default:
                // Any mode above 3 or below 0 lands here: the argument must be a KeyEventHandler,
                // and handle(7) is called only after the callback returns.
                KeyEventHandler keyEventHandler = (KeyEventHandler) p1;
                this.callback.invoke();
                keyEventHandler.handle(7);
                break;
        }
        return Unit.INSTANCE;
    }
}
