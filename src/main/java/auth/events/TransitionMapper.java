/*
 * Packs two one-argument functions into one class, selected by kind: kind 0 reads a TradeScreen's
 * settings, and any other kind builds an n0 animation spec from a transition segment.
 */
package auth.events;

import app.animation.d1_2;

import app.animation.e1_2;

import app.animation.n0;

import app.animation.x_2;

import app.flow.Direction;

import app.flow.Transition;

import app.trade.ui.TradeScreen;

import kotlin.jvm.functions.Function1;

public final class TransitionMapper implements Function1 {

    public static final TransitionMapper STATE_SELECTOR = new TransitionMapper(0);
    public static final TransitionMapper TRANSITION_BUILDER = new TransitionMapper(1);

    public final int kind;

    public TransitionMapper(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return ((TradeScreen) input).getSettings();
            default:
                x_2 segment = (x_2) input;
                Transition forward = (Transition) segment.c();
                Transition backward = (Transition) segment.a();

                // The transition from segment.c() decides the direction, and the one from
                // segment.a() supplies the exit spec. For example, a c() transition whose
                // direction is Direction.Backward makes createExitSpec receive true.
                boolean isBackward = forward.direction == Direction.Backward;

                d1_2 enter = forward.enterAnimation;
                e1_2 exit = backward.createExitSpec(isBackward);

                // The enter animation is taken from the c() transition unchanged, whatever the
                // direction.
                n0 builder = new n0(enter, exit);
                builder.d = null;
                return builder;
        }
    }
}
