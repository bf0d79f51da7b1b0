/*
 * Function object with two shared instances. Kind 0 maps a FlowScreen to its settings. Any other
 * kind builds the enter and exit animation pair for a screen transition, taking the enter
 * animation from the target transition and the exit spec from the initial transition.
 */
package profitability;

import app.flow.Direction;

import flownav.Transition;

import kotlin.jvm.functions.Function1;

import screens.FlowScreen;

import transitions.TransitionPair;

import app.animation.TransitionScope;

import app.animation.TransitionSpec;

import app.animation.TransitionTarget;

public final class FlowTransitionFunction implements Function1 {
    public static final FlowTransitionFunction INSTANCE_BACKGROUND;
    public static final FlowTransitionFunction INSTANCE_TRANSITION;
    public final int kind;
    /**
     * 0 selects the settings lookup; any other value selects the animation pair.
     */
    public FlowTransitionFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                return ((FlowScreen) o).getSettings();
            }
            default: {
                final TransitionScope transitionScope = (TransitionScope) o;
                final TransitionSpec enterAnimation = ((Transition) transitionScope.targetState()).enterAnimation;
                // The exit spec is told whether the target moves Backward, so a back step can
                // animate the leaving screen differently from a forward step.
                final TransitionTarget exitSpec = ((Transition) transitionScope.initialState()).createExitSpec(((Transition) transitionScope.targetState()).direction == Direction.Backward);
                final int animationFlags = androidx.compose.animation.a_2.b;
                final TransitionPair transitionPair = new TransitionPair(enterAnimation, exitSpec);
                // No size or transform is applied; the pair only combines enter and exit.
                transitionPair.transform = null;
                return transitionPair;
            }
        }
    }

    static {
        INSTANCE_BACKGROUND = new FlowTransitionFunction(0);
        INSTANCE_TRANSITION = new FlowTransitionFunction(1);
    }
}
