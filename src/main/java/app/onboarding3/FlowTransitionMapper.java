package app.onboarding3;

import app.animation.d1_2;
import app.animation.e1_2;
import app.animation.n0;
import app.animation.x_2;

import app.flow.Direction;
import app.flow.Transition;
import app.trade.ui.TradeScreen;

import kotlin.jvm.functions.Function1;

// Kind 0 maps a screen to its settings; otherwise builds the content transform
// for a flow transition, asking the initial state for a reversed exit when
// moving backward.
public final class FlowTransitionMapper implements Function1 {

    public final static FlowTransitionMapper stateMapper = new FlowTransitionMapper(0);
    public final static FlowTransitionMapper transitionMapper = new FlowTransitionMapper(1);

    public final int kind;

    public FlowTransitionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object variance) {
        // Any kind other than 0 takes the transition branch. Only kinds 0 and 1 are created here.
        switch (kind) {
            case 0:
                return ((TradeScreen) variance).getSettings();
            default:
                x_2 scope = (x_2) variance;
                d1_2 enterSpec = ((Transition) scope.c()).enterAnimation;
                // The direction is read from the transition returned by scope.c(), while the exit
                // spec is built on the transition from scope.a().
                boolean goingBack = ((Transition) scope.c()).direction == Direction.Backward;
                e1_2 exitSpec = ((Transition) scope.a()).createExitSpec(goingBack);
                int i = androidx.compose.animation.a_2.b;
                n0 transitionState = new n0(enterSpec, exitSpec);
                transitionState.d = null;
                return transitionState;
        }
    }
}
