/*
 * Shared ripple constants: a composition-local key whose default comes from
 * DefaultRippleColorLambda, and two sets of four alphas. In each position, the strong value is
 * twice the weak one.
 */
package app.animation3;

import app.task.CompositionLocalKey;

public abstract class RippleTokens {

    public static final CompositionLocalKey rippleColorProvider = new CompositionLocalKey(DefaultRippleColorLambda.instance);
    public static final AmountLabelLambda strongAlphas =
            new AmountLabelLambda(0.16f, 0.24f, 0.08f, 0.24f);
    public static final AmountLabelLambda weakAlphas =
            new AmountLabelLambda(0.08f, 0.12f, 0.04f, 0.12f);
}
