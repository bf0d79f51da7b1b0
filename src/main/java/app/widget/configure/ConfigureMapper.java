/*
 * One function object whose behavior is chosen by kind. Kind 1 reads settings from a TradeScreen.
 * Kind 0 wraps a MoreComponent in a new MyFriendsComponent. Any other kind, such as the 2 of
 * links, builds a transition state from an animation scope.
 */
package app.widget.configure;

import app.animation.TransitionScope;
import app.animation.TransitionSpec;
import app.animation.TransitionState;
import app.animation.TransitionTarget;
import app.di3.MyFriendsComponent;
import app.flow.Direction;
import app.flow.Transition;
import app.di6.MoreComponent;
import app.reflect.Reflection;
import app.trade.ui.TradeScreen;

import kotlin.jvm.functions.Function1;

public final class ConfigureMapper implements Function1 {
    public final int kind;
    public static final ConfigureMapper links = new ConfigureMapper(2);
    public static final ConfigureMapper stateProvider = new ConfigureMapper(1);
    public static final ConfigureMapper modelFactory = new ConfigureMapper(0);

    public ConfigureMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 1: {
                return ((TradeScreen) input).getSettings();
            }
            case 0: {
                MoreComponent component = (MoreComponent) input;
                // Calling getClass on the component makes a null input fail here with
                // NullPointerException before the wrapper is built.
                component.getClass();
                Reflection.factory.createKotlinClass(MyFriendsComponent.class);
                return new MyFriendsComponent(component);
            }
            default: {
                TransitionScope scope = (TransitionScope) input;
                // Unlike TransitionMapper, the enter spec is taken from the initial state and the
                // exit spec from the target state; the exit flag is set when the initial state's
                // direction is Backward.
                TransitionSpec enter = ((Transition) scope.getInitialState()).enterAnimation;
                TransitionTarget exit = ((Transition) scope.getTargetState()).createExitSpec(((Transition) scope.getInitialState()).direction == Direction.Backward);
                int animationDefault = androidx.compose.animation.a_2.b;
                TransitionState state = new TransitionState(enter, exit);
                state.finishedListener = null;
                return state;
            }
        }
    }
}
