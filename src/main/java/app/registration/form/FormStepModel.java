/*
 * View model for one form step, built with its dependencies and an auth verification method.
 * buildFlow describes a screen whose state class is ViewState and whose initial state holds that
 * method with the loading overlay off. It registers one handler for the navigateBack intent and
 * one for the next intent under that state class, then binds the dependencies' side effects and
 * turns the spec into a transition graph. The intents registered here are read from the same
 * NavigationIntents instance that getIntentHolder returns.
 */
package app.registration.form;

import account.TwoFactorMethod;
import app.binding.IntentBinder;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.dashboard.SuspendEffectLambda;
import app.form4.ScreenEffectCoroutine;
import app.mvi.MviIntentHolder;
import reminder.DashboardViewModel;
import app.tradehistory.ComposeLambda;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import twofactor.ComposeLambdaDispatcher;
import app.ui2.TransitionKt;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FormStepModel extends ViewModel {
    public final DashboardViewModel dependencies;
    public final TwoFactorMethod authVerificationStore;
    public final NavigationIntents intents;

    public FormStepModel(DashboardViewModel dependencies, TwoFactorMethod authVerificationStore) {
        this.dependencies = dependencies;
        this.authVerificationStore = authVerificationStore;
        intents = new NavigationIntents();
    }

    @Override
    public final MachineFlow buildFlow() {
        KClass stateClass;
        // stateClass is assigned inline because it is both the spec's state type and the key of
        // the handler map below.
        ScreenSpec $this$buildFlow = new ScreenSpec(stateClass = Reflection.getOrCreateKotlinClass(ViewState.class));
        // Initial state pairs the stored verification with the overlay hidden; the second slot is
        // left null.
        $this$buildFlow.binding = new Pair(new ViewState(this.authVerificationStore, false), null);
        // The back handler is selected through the property reference, so it reads the
        // navigateBack factory of the intent holder.
        StateHolder it = new StateHolder(stateFlowOf(FormNavigateBackProperty.navigateBackProperty));
        it.pendingState = new ScreenEffectCoroutine(this, null, 17);
        // Handlers are grouped per state class; the list is created on first use.
        LinkedHashMap handlers = (LinkedHashMap) $this$buildFlow.handlers;
        Object backHandlers = handlers.get(stateClass);
        ((List) (backHandlers == null ? MapUtils.putNewList(handlers, stateClass) : backHandlers)).add(it);
        StateHolder it2 = new StateHolder(stateFlowOf(FormNextProperty.nextProperty));
        it2.pendingState = new SuspendEffectLambda(this, null, 10);
        // The list created for the back handler is found here, so next is appended after back in
        // that same list.
        Object nextHandlers = handlers.get(stateClass);
        ((List) (nextHandlers == null ? MapUtils.putNewList(handlers, stateClass) : nextHandlers)).add(it2);
        IntentBinder.bind($this$buildFlow, this.dependencies.sideEffects, null, null, null, new ComposeLambdaDispatcher(20), new ComposeLambda(11, this), null, 78);
        // The graph is built only after both handlers and the side-effect binding are registered
        // on the spec.
        return new MachineFlow(TransitionKt.buildTransitionGraph($this$buildFlow));
    }

    @Override
    public final MviIntentHolder getIntentHolder() {
        return this.intents;
    }
}
