/*
 * Answers a yes-or-no question about a captured transition, chosen by variant. Variant 0 is true
 * only when transition.c() and the value held in transition.d both equal PostExit; every other
 * variant returns transition.b() boxed as is.
 */
package app.animation;

import kotlin.jvm.functions.Function0;

public final class ExitStateChecker extends f80.r_2 implements Function0 {
    public final int variant;
    public final b1.o1_2 transition;

    public ExitStateChecker(b1.o1_2 animationTransitionState, int i) {
        super(0);
        this.variant = i;
        this.transition = animationTransitionState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.transition.c() == TransitionPhase.PostExit && this.transition.d.getValue() == TransitionPhase.PostExit);
            default:
                return Boolean.valueOf(this.transition.b());
        }
    }
}
