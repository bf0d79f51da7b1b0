/*
 * A two-mode Function1: kind 0 (Unwrap) returns a TradeScreen's settings, and any other kind
 * (Create) builds an n0 transform from a transition scope. ScreenContentLambda passes Unwrap to a
 * mapState call.
 */
package app.ui.compose3;

import app.animation.d1_2;
import app.animation.e1_2;
import app.animation.n0;
import app.animation.x_2;

import app.flow.Direction;
import app.flow.Transition;

import kotlin.jvm.functions.Function1;

import app.trade.ui.TradeScreen;

public final class AnimationStateMapper implements Function1 {
    public static final AnimationStateMapper Unwrap = new AnimationStateMapper(0);
    public static final AnimationStateMapper Create = new AnimationStateMapper(1);
    public final int kind;

    public AnimationStateMapper(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ((TradeScreen) obj).getSettings();
            default:
                x_2 transitionScope = (x_2) obj;
                d1_2 enterSpec = ((Transition) transitionScope.c()).enterAnimation;
                // The exit spec comes from the transition returned by a(). Its flag is true only
                // when the transition returned by c() has direction Backward, and that
                // transition's enterAnimation is paired with the exit spec.
                e1_2 exitSpec = ((Transition) transitionScope.a()).createExitSpec(((Transition) transitionScope.c()).direction == Direction.Backward);
                int animationDefault = androidx.compose.animation.a_2.b;
                n0 transform = new n0(enterSpec, exitSpec);
                transform.d = null;
                return transform;
        }
    }
}
