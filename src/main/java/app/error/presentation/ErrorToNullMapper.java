/*
 * Ignores the Throwable and always returns null, so as toErrorState's override it sends every
 * error to the built-in mapping.
 */
package app.error.presentation;

import kotlin.jvm.functions.Function1;

public final class ErrorToNullMapper implements Function1 {
    public static final ErrorToNullMapper instance = new ErrorToNullMapper();
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Throwable error = (Throwable) arg;
        return null;
    }
}
