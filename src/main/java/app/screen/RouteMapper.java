/*
 * Maps a TradeScreen to its settings when kind is 0. For any other kind, it maps a transition
 * scope to enter and exit animation specs, for use as a one-argument function.
 */
package app.screen;

import app.animation.TransitionScope;
import app.animation.TransitionSpec;
import app.animation.TransitionState;
import app.animation.TransitionTarget;
import app.flow.Direction;
import app.flow.Transition;
import app.trade.ui.TradeScreen;

import kotlin.jvm.functions.Function1;

public final class RouteMapper implements Function1 {
    public static final RouteMapper ROUTE_OF = new RouteMapper(0);
    public static final RouteMapper DESTINATION_OF = new RouteMapper(1);
    public final int kind;

    public RouteMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return ((TradeScreen) obj).getSettings();
        }
        TransitionScope scope = (TransitionScope) obj;
        TransitionSpec transitionSpec = ((Transition) scope.getTargetState()).enterAnimation;
        // The exit spec comes from the state being left. It gets true only when the target's
        // direction is Backward, so going back passes true.
        TransitionTarget transitionSpec2 = ((Transition) scope.getInitialState()).createExitSpec(((Transition) scope.getTargetState()).direction == Direction.Backward);
        int i2 = androidx.compose.animation.a_2.b;
        TransitionState transitionState = new TransitionState(transitionSpec, transitionSpec2);
        // No size transform is set on the result.
        transitionState.sizeTransform = null;
        return transitionState;
    }
}
