/*
 * Acts as an error handler that returns null for any Throwable; setupScreen uses it when bit 128
 * of its mask is set.
 */
package app.details;

import kotlin.jvm.functions.Function1;

public final class IgnoreError implements Function1 {

    public static final IgnoreError INSTANCE = new IgnoreError();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        return null;
    }
}
