/*
 * Function that casts its argument to Throwable and returns null, discarding the error; one shared
 * INSTANCE serves all callers.
 */
package app.menu;

import kotlin.jvm.functions.Function1;

public final class IgnoreErrorHandler implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final Object invoke(Object arg) {
        Throwable error = (Throwable) arg;
        return null;
    }
}
