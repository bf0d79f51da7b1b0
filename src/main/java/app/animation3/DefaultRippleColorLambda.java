/*
 * A zero-argument function kept as one shared instance. Invoking it returns the shared
 * FromAccountLambda instance. RippleTokens uses it as the default for its color-provider key.
 */
package app.animation3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultRippleColorLambda extends Lambda implements Function0 {
    public static final DefaultRippleColorLambda instance = new DefaultRippleColorLambda(0);

    @Override
    public final Object invoke() {
        return FromAccountLambda.instance;
    }

    public DefaultRippleColorLambda(int arity) {
        super(arity);
    }
}
