/*
 * Provides three shared mapping functions selected by variant: one reads the market model from an
 * app component, one reads settings from a flow component, and one builds the enter and exit
 * animation state for a flow transition.
 */
package my;

import app.animation.TransitionScope;
import app.animation.TransitionSpec;
import app.animation.TransitionState;
import app.animation.TransitionTarget;
import component.FlowComponent;
import app.di6.AppComponent2;
import app.flow.Direction;
import app.flow.Transition;

import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
    public static final MappingFunction TARGET_PROJECTOR = new MappingFunction(0);
    public static final MappingFunction BACKWARD_MAPPER = new MappingFunction(1);
    public static final MappingFunction ROUTE_MAPPER = new MappingFunction(2);
    /**
     * Any value other than 0 and 1, not just 2, takes the transition branch.
     */
    public final int variant;

    public MappingFunction(int i) {
        this.variant = i;
    }

    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ((AppComponent2) obj).marketModel();
            case 1:
                return ((FlowComponent) obj).getSettings();
            default:
                TransitionScope transitionScope = (TransitionScope) obj;
                TransitionSpec transitionSpec = ((Transition) transitionScope.getTargetState()).enterAnimation;
                // The exit spec comes from the state being left and is told whether the target
                // moves Backward; the enter spec comes from the target state.
                TransitionTarget createExitSpec = ((Transition) transitionScope.getInitialState()).createExitSpec(((Transition) transitionScope.getTargetState()).direction == Direction.Backward);
                int i = androidx.compose.animation.a_2.b;
                TransitionState transitionState = new TransitionState(transitionSpec, createExitSpec);
                transitionState.sizeTransform = null;
                return transitionState;
        }
    }
}
