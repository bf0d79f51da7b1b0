/*
 * Supplies two kinds of one-argument functions for screen animations, chosen by kind. Even kinds
 * build a TransitionState from a TransitionScope, and odd kinds return the settings of a
 * TradeScreen. For a scope, the enter spec comes from the target Transition, and the exit spec is
 * made by the initial Transition, which is told whether the target moves backward; the size
 * transform is cleared. The eight shared instances form four identical even/odd pairs.
 */
package app.screen.content;

import app.animation.TransitionSpec;

import app.animation.TransitionTarget;

import app.animation.TransitionState;

import app.animation.TransitionScope;

import app.flow.Direction;

import app.flow.Transition;

import app.trade.ui.TradeScreen;

import kotlin.jvm.functions.Function1;

public final class TransitionFactory implements Function1 {
    public final int kind;
    /**
     * Kinds 0, 2, 4 and 6 take the scope branch, and 1, 3 and 5 the settings branch; kind 7 and
     * any higher value reach default, which also returns settings.
     */
    public static final TransitionFactory TRANSITION_0 = new TransitionFactory(0);
    public static final TransitionFactory TRANSITION_1 = new TransitionFactory(1);
    public static final TransitionFactory TRANSITION_2 = new TransitionFactory(2);
    public static final TransitionFactory TRANSITION_3 = new TransitionFactory(3);
    public static final TransitionFactory TRANSITION_4 = new TransitionFactory(4);
    public static final TransitionFactory TRANSITION_5 = new TransitionFactory(5);
    public static final TransitionFactory TRANSITION_6 = new TransitionFactory(6);
    public static final TransitionFactory TRANSITION_7 = new TransitionFactory(7);

    public TransitionFactory(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TransitionScope transitionScope = (TransitionScope) obj;
                // The enter animation is taken from the screen being shown.
                TransitionSpec transitionSpec = ((Transition) transitionScope.getTargetState()).enterAnimation;
                // The exit animation is asked of the screen being left, with true only when the
                // target's direction is Backward, so going back can use a different exit from
                // going forward.
                TransitionTarget transitionTargetCreateExitSpec = ((Transition) transitionScope.getInitialState()).createExitSpec(((Transition) transitionScope.getTargetState()).direction == Direction.Backward);
                int i2 = androidx.compose.animation.a_2.b;
                TransitionState transitionState = new TransitionState(transitionSpec, transitionTargetCreateExitSpec);
                // Set to null so this transition state carries no size transform between the two
                // screens.
                transitionState.sizeTransform = null;
                return transitionState;
            case 1:
                // Needs a TradeScreen argument; passing a scope here fails with
                // ClassCastException.
                return ((TradeScreen) obj).getSettings();
            case 2:
                TransitionScope transitionScope2 = (TransitionScope) obj;
                TransitionSpec transitionSpec2 = ((Transition) transitionScope2.getTargetState()).enterAnimation;
                TransitionTarget transitionTargetCreateExitSpec2 = ((Transition) transitionScope2.getInitialState()).createExitSpec(((Transition) transitionScope2.getTargetState()).direction == Direction.Backward);
                int i3 = androidx.compose.animation.a_2.b;
                TransitionState transitionState2 = new TransitionState(transitionSpec2, transitionTargetCreateExitSpec2);
                transitionState2.sizeTransform = null;
                return transitionState2;
            case 3:
                return ((TradeScreen) obj).getSettings();
            case 4:
                TransitionScope transitionScope3 = (TransitionScope) obj;
                TransitionSpec transitionSpec3 = ((Transition) transitionScope3.getTargetState()).enterAnimation;
                TransitionTarget transitionTargetCreateExitSpec3 = ((Transition) transitionScope3.getInitialState()).createExitSpec(((Transition) transitionScope3.getTargetState()).direction == Direction.Backward);
                int i4 = androidx.compose.animation.a_2.b;
                TransitionState transitionState3 = new TransitionState(transitionSpec3, transitionTargetCreateExitSpec3);
                transitionState3.sizeTransform = null;
                return transitionState3;
            case 5:
                return ((TradeScreen) obj).getSettings();
            case 6:
                TransitionScope transitionScope4 = (TransitionScope) obj;
                TransitionSpec transitionSpec4 = ((Transition) transitionScope4.getTargetState()).enterAnimation;
                TransitionTarget transitionTargetCreateExitSpec4 = ((Transition) transitionScope4.getInitialState()).createExitSpec(((Transition) transitionScope4.getTargetState()).direction == Direction.Backward);
                int i5 = androidx.compose.animation.a_2.b;
                TransitionState transitionState4 = new TransitionState(transitionSpec4, transitionTargetCreateExitSpec4);
                transitionState4.sizeTransform = null;
                return transitionState4;
            default:
                return ((TradeScreen) obj).getSettings();
        }
    }
}
