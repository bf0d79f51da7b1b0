package app.flow.ui;

import app.di.ChangeLocaleComponent;
import app.di6.ProfileComponent;
import app.flow.Direction;
import app.flow.Transition;
import app.trade.ui.TradeScreen;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose behaviour is picked by kind and exposed through three shared instances. Kind
 * 0 builds a ChangeLocaleComponent from a ProfileComponent, kind 1 returns a TradeScreen's
 * settings, and any other kind casts the argument's c() and a() results to Transition to build an
 * object from an enter animation and an exit spec.
 */
public final class FlowTransitionLambda implements Function1 {
    public static final FlowTransitionLambda SESSION_FACTORY;
    public static final FlowTransitionLambda ACTION_MAPPER;
    public static final FlowTransitionLambda TRANSITION_BUILDER;
    /**
     * Only 0 and 1 have their own cases; every other value, including 2, takes the default branch.
     */
    public final int kind;

    static {
        SESSION_FACTORY = new FlowTransitionLambda(0);
        ACTION_MAPPER = new FlowTransitionLambda(1);
        TRANSITION_BUILDER = new FlowTransitionLambda(2);
    }

    public FlowTransitionLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileComponent profileComponent = (ProfileComponent) obj;
                // The returned class object is discarded; the call only performs the lookup.
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChangeLocaleComponent.class);
                return new ChangeLocaleComponent(profileComponent);
            case 1:
                return ((TradeScreen) obj).getSettings();
            default:
                a1.x_2 transitionScope = (a1.x_2) obj;
                a1.d1_2 transitionSpec = ((Transition) transitionScope.c()).enterAnimation;
                // The exit spec is requested with true exactly when the Transition from c() has
                // direction Backward.
                a1.e1_2 targetCreateExitSpec = ((Transition) transitionScope.a()).createExitSpec(((Transition) transitionScope.c()).direction == Direction.Backward);
                int animationConstant = androidx.compose.animation.a_2.b;
                a1.n0 transitionState = new a1.n0(transitionSpec, targetCreateExitSpec);
                transitionState.d = null;
                return transitionState;
        }
    }
}
