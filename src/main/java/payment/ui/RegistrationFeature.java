/*
 * Builds the state machine for the registration screen. createStore starts from a ViewState
 * holding a fresh RegistrationStep2 and a mode flag. It then registers four StateHolders under the
 * ViewState class. Back navigation and demo mode both run SendGenericEventLambda, which moves the
 * feature to the Generic step. The service's state flow feeds a StateUpdateLambda, and continue
 * registration runs a SuspendEffectLambda with this feature. The spec is then turned into a
 * transition graph and wrapped in a MachineFlow.
 */
package payment.ui;

import app.coroutine2.MapUtils;

import app.common.ScreenSpec;

import app.coroutine.ViewModel;

import app.dashboard.StateUpdateLambda;
import app.dashboard.SuspendEffectLambda;

import app.environment.AppEnvironment;

import app.mvi.MviIntentHolder;

import app.registration.RegistrationViewModel;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui2.TransitionKt;

import f80.Reflection;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import progress.RegistrationStep2;

public final class RegistrationFeature extends ViewModel{
    public final RegistrationIntents intents;
    public final RegistrationViewModel service;
    /**
     * Set to Cabinet by the constructor and never changed, so the flag in the initial ViewState is
     * always true.
     */
    public final AppEnvironment mode;

    public RegistrationFeature(RegistrationViewModel service) {
        this.intents = new RegistrationIntents();
        this.service = service;
        this.mode = AppEnvironment.Cabinet;
    }
    @Override
    public MachineFlow createStore() {
        KClass stateClass;
        ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(ViewState.class));
        // every handler is registered under the state class; the list is created on first use
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        // The step object starts with two null arguments, and the pair's second element is null.
        spec.initialState = new Pair<>(
                new ViewState(
                        new RegistrationStep2(
                        null,
                        null,
                        15
                        ),
                        this.mode == AppEnvironment.Cabinet
                ), null);
        StateHolder navigateBack = new StateHolder(
                        intentFlow(NavigateBackProperty.navigateBackProperty)
                );
        // Label 0 of SendGenericEventLambda, which sets the feature's step to Generic.
        navigateBack.pendingState = new SendGenericEventLambda(this, null, 0);
        Object navigateBackList = handlers.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(handlers, stateClass) : navigateBackList)).add(navigateBack);
        StateHolder serviceState = new StateHolder(service.stateFlow);
        // The service's state flow reaches the view state without any user intent.
        serviceState.activeState = new StateUpdateLambda(3, null, 28);
        Object serviceStateList = handlers.get(stateClass);
        ((Collection) (List) (serviceStateList == null ? MapUtils.putNewList(handlers, stateClass) : serviceStateList)).add(serviceState);
        StateHolder enterDemoMode = new StateHolder(
                        intentFlow(EnterDemoModeProperty.enterDemoModeProperty )
                );
        // Label 1 takes the same path as label 0, so entering demo mode and going back both end on
        // the Generic step.
        enterDemoMode.pendingState = new SendGenericEventLambda(this, null, 1);
        Object enterDemoModeList = handlers.get(stateClass);
        ((Collection) (List) (enterDemoModeList == null ? MapUtils.putNewList(handlers, stateClass) : enterDemoModeList)).add(enterDemoMode);
        StateHolder continueRegistration = new StateHolder(
                        intentFlow(ContinueRegistrationProperty.continueRegistrationProperty
                )
                );
        // The only effect here that is not SendGenericEventLambda; it is handed this feature.
        continueRegistration.pendingState = new SuspendEffectLambda(
                        this,
                        null,
                        15
                );
        Object continueRegistrationList = handlers.get(stateClass);
        ((Collection) (List) (continueRegistrationList == null ? MapUtils.putNewList(handlers, stateClass) : continueRegistrationList)).add(continueRegistration);
        // Built only after every holder is in the spec.
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }
    @Override
    public MviIntentHolder getIntents() {
        return intents;
    }
}
