/*
 * Function1 whose result depends on kind. INSTANCE (kind 0) returns a FlowStore's settings.
 * ENTER_TRANSITION (kind 1) builds an n0 from an enter animation and an exit spec, both taken from
 * Transition objects obtained through an x_2 scope.
 */
package app.flow8;

import app.animation.d1_2;
import app.animation.e1_2;
import app.animation.n0;
import app.animation.x_2;

import app.flow.Direction;
import flow.Transition;

import kotlin.jvm.functions.Function1;

import store.FlowStore;

public final class TransitionSelector implements Function1 {
    public static final TransitionSelector INSTANCE = new TransitionSelector(0);
    public static final TransitionSelector ENTER_TRANSITION = new TransitionSelector(1);
    public final int kind;

    public TransitionSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind other than 0 takes the default branch, so an instance built with kind 2 would
        // act like ENTER_TRANSITION.
        switch (this.kind) {
            case 0:
                return ((FlowStore) obj).getSettings();
            default:
                {
                    x_2 transitionScope = (x_2) obj;
                    d1_2 enterAnimation = ((Transition) transitionScope.c()).enterAnimation;
                    // The flag passed to createExitSpec is true exactly when the direction of the
                    // Transition from c() is Backward.
                    e1_2 exitAnimation = ((Transition) transitionScope.a()).createExitSpec(
                            ((Transition) transitionScope.c()).direction == Direction.Backward);
                    // Read but not used.
                    int animationFlag = androidx.compose.animation.a_2.b;
                    n0 transitionState = new n0(enterAnimation, exitAnimation);
                    transitionState.d = null;
                    return transitionState;
                }
        }
    }
}
