/*
 * Builds the state machine for the auth screen. The constructor creates the NavigationIntents
 * holder. createFlow starts at AuthState.INITIAL and adds one handler per navigation intent under
 * the AuthState class key. Each handler pairs an intent flow with a NavigationSuspendLambda stage:
 * 0 for login, 1 for registration and 2 for support. The finished spec is built into a
 * MachineConfig and wrapped in a MachineFlow.
 */
package app.auth2;

import app.actions.ActionSuspendLambda;
import app.coroutine2.MapUtils;
import app.ui2.TransitionKt;
import app.common.ScreenSpec;
import app.coroutine.MviViewModel;
import app.flow.Flow2;
import app.menu.MenuActionListener;
import app.mvi.MviIntentHolder;
import kotlin.jvm.internal.Reflection;
import app.tracking.AnalyticsTracker;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import dispatch.EventDispatcher;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.reflect.KClass;

public final class AuthComponent extends MviViewModel {

    /**
     * Receives the visit events sent by NavigationSuspendLambda stages 0 and 1.
     */
    public final EventDispatcher authApi;
    /**
     * Receives the support menu click sent by NavigationSuspendLambda stage 2.
     */
    public final MenuActionListener navigator;
    /**
     * Created once in the constructor. getIntentHolder returns it, and the property references
     * read its intent factories from it.
     */
    public final NavigationIntents intents;

    @Override
    public final MviIntentHolder getIntentHolder() {
        return this.intents;
    }

    public AuthComponent(EventDispatcher authApi, MenuActionListener navigator) {
        this.authApi = authApi;
        this.navigator = navigator;
        this.intents = new NavigationIntents();
    }

    @Override
    public final MachineFlow createFlow() {
        KClass keyClass;
        // keyClass serves two purposes: it is the state type of the spec and the map key under
        // which every handler below is grouped.
        ScreenSpec spec = new ScreenSpec(keyClass = Reflection.FACTORY.getOrCreateKotlinClass(AuthState.class));
        ActionSuspendLambda action = new ActionSuspendLambda(this, null, 2);
        // The machine starts in AuthState.INITIAL, paired with an action lambda bound to this
        // component.
        spec.handler = new Pair<>(AuthState.INITIAL, action);

        // The login intent is turned into a flow through its property reference. The StateHolder's
        // pendingState holds stage 0, which runs when that intent fires.
        Flow2 eventsFlow = flowOf(NavigateToAuthorizationProperty.INSTANCE);
        StateHolder key = new StateHolder(eventsFlow);
        key.pendingState = new NavigationSuspendLambda(this, null, 0);
        LinkedHashMap map = (LinkedHashMap) spec.map;
        // handlers are grouped per state class; the list is created on first use
        Object handlers = map.get(keyClass);
        ((Collection) (List) (handlers == null ? MapUtils.newList(map, keyClass) : handlers)).add(key);

        // The same registration pattern is used for the registration intent, with stage 1.
        Flow2 registrationFlow = flowOf(NavigateToRegistrationProperty.INSTANCE);
        StateHolder holder = new StateHolder(registrationFlow);
        holder.pendingState = new NavigationSuspendLambda(this, null, 1);
        Object handlers1 = map.get(keyClass);
        ((Collection) (List) (handlers1 == null ? MapUtils.newList(map, keyClass) : handlers1)).add(holder);

        // The same pattern is used for the support intent, with stage 2, which opens support
        // instead of changing the mode.
        Flow2 supportFlow = flowOf(NavigateToSupportServiceProperty.INSTANCE);
        StateHolder supportHolder = new StateHolder(supportFlow);
        supportHolder.pendingState = new NavigationSuspendLambda(this, null, 2);
        Object handlers2 = map.get(keyClass);
        ((Collection) (List) (handlers2 == null ? MapUtils.newList(map, keyClass) : handlers2)).add(supportHolder);

        // The spec is built only after all three handlers are added to the map, so each of them is
        // part of the config.
        MachineConfig config = TransitionKt.build(spec);
        return new MachineFlow(config);
    }
}
