/*
 * One-argument mapper whose behaviour is chosen by kind. Kind 0 reads a trade screen's settings.
 * Every other kind builds the animation state for a flow transition, pairing the target
 * transition's enter transition with the initial transition's exit spec.
 */
package app.flow6;

import app.animation.EnterTransition;
import app.animation.ExitTransition;
import app.animation.TransitionScope;
import app.animation.TransitionState;
import app.flow.Direction;
import app.flow.Transition;
import app.trade.ui.TradeScreen;

import kotlin.jvm.functions.Function1;

public final class StepStateMapper implements Function1 {
    public final int kind;
    public static final StepStateMapper settingsMapper = new StepStateMapper(0);
    public static final StepStateMapper transitionMapper = new StepStateMapper(1);

    public StepStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                return ((TradeScreen) p).getSettings();
            default: {
                TransitionScope $this$transitionSpec = (TransitionScope) p;
                EnterTransition enter = ((Transition) $this$transitionSpec.getTargetState()).enterTransition;
                // createExitSpec receives true only when the target transition's direction is
                // Backward.
                ExitTransition exit = ((Transition) $this$transitionSpec.getInitialState()).createExitSpec(((Transition) $this$transitionSpec.getTargetState()).direction == Direction.Backward);
                int animationFlags = androidx.compose.animation.a_2.b;
                TransitionState transitionState = new TransitionState(enter, exit);
                // With sizeTransform set to null, the returned state carries no size transform
                // between the two contents.
                transitionState.sizeTransform = null;
                return transitionState;
            }
        }
    }
}
