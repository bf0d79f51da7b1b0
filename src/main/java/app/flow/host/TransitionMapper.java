/*
 * Maps an input to one of two results chosen by kind. Kind 0 reads the settings from a
 * TradeScreen. Any other kind builds a transition state from an animation scope. The two shared
 * instances cover both kinds.
 */
package app.flow.host;

import app.animation.TransitionScope;
import app.animation.TransitionSpec;
import app.animation.TransitionState;
import app.animation.TransitionTarget;
import app.flow.Direction;
import app.flow.Transition;
import app.trade.ui.TradeScreen;

import kotlin.jvm.functions.Function1;

public final class TransitionMapper implements Function1 {
    public static final TransitionMapper TRANSITION_MAPPER = new TransitionMapper(1);
    public static final TransitionMapper SETTINGS_MAPPER = new TransitionMapper(0);

    public TransitionMapper(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object invoke(Object input) {
        // Any kind other than 0, such as the 1 of TRANSITION_MAPPER, takes the default branch.
        switch (this.kind) {
            case 0:  return ((TradeScreen) input).getSettings();
            default: {
                TransitionScope scope = (TransitionScope) input;
                TransitionSpec enter = ((Transition) scope.getTargetState()).enterAnimation;
                // The exit spec comes from the initial state, flagged true only when the target
                // state moved Backward.
                TransitionTarget exit = ((Transition) scope.getInitialState()).createExitSpec(((Transition) scope.getTargetState()).direction == Direction.Backward);
                int animationDefault = androidx.compose.animation.a_2.b;
                // Pairs the target state's enter spec with the initial state's exit spec; the
                // finished listener is left null.
                TransitionState state = new TransitionState(enter, exit);
                state.finishedListener = null;
                return state;
            }
        }
    }
}
