/*
 * Provides two singleton mappers. FIRST returns a TradeScreen's settings. SECOND turns a scope
 * holding two Transitions into an n0 that pairs enter and exit animations. The exit spec comes
 * from the scope.a() transition and is built with a flag that is true only when the scope.c()
 * transition's direction is Backward, while the enter animation is taken from scope.c() as is.
 */
package app.flow3;

import app.animation.d1_2;
import app.animation.e1_2;
import app.animation.n0;

import app.flow.Direction;
import app.flow.Transition;

import kotlin.jvm.functions.Function1;

import app.trade.ui.TradeScreen;

public final class TransitionMapper implements Function1 {
    public final int kind;
    public static final TransitionMapper FIRST = new TransitionMapper(0);
    public static final TransitionMapper SECOND = new TransitionMapper(1);

    public TransitionMapper(int index) {
        this.kind = index;
    }

    @Override
    public final Object invoke(Object _this$receiver) {
        switch (this.kind) {
            case 0:
                return ((TradeScreen) _this$receiver).getSettings();
            // Any kind other than 0, not only SECOND's 1, takes this branch.
            default:
                {
                    a1.x_2 scope = (a1.x_2) _this$receiver;
                    d1_2 enterAnimation = ((Transition) scope.c()).enterAnimation;
                    e1_2 exitAnimation = ((Transition) scope.a()).createExitSpec(((Transition) scope.c()).direction == Direction.Backward);
                    int animationDefaults = androidx.compose.animation.a_2.b;
                    n0 enterAnimation2 = new n0(enterAnimation, exitAnimation);
                    enterAnimation2.d = null;
                    return enterAnimation2;
                }
        }
    }
}
