/*
 * Shared no-argument function, exposed as the static f, that always returns Boolean.FALSE.
 */
package t2;

import kotlin.jvm.functions.Function0;

public final class i_2 extends f80.r_2 implements Function0 {
    public static final i_2 f = new i_2(0);

    public i_2(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
