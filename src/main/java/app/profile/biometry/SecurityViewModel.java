/*
 * Security screen view model that declares its state machine: a single SecurityViewState that
 * starts with biometry NotAvailable, and five transitions that all hang off that one state class.
 * Three come from the user intents in SecurityIntents, one from the stepEight value of the shared
 * FormViewModel and one from its countrySelector flow. The navigate back, change PIN code and
 * stepEight effects run through SecurityEffectHandler modes, while the country selector transition
 * only reduces state.
 */
package app.profile.biometry;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.TransitionSpec;

import app.ui2.FlowMappers;
import app.ui2.TransitionKt;

import app.common.ScreenSpec;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.cabinet.ui2.BranchSuspendLambda;

import app.profile.FormViewModel;

import app.mvi.MviIntentHolder;

import app.profile.security.StateUpdateLambda;

import account.AvailabilityStatus;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class SecurityViewModel extends ViewModel {
    public final FormViewModel dependencies;

    public final SecurityIntents intents;

    public SecurityViewModel(FormViewModel dependencies) {
        super();
        this.dependencies = dependencies;
        this.intents = new SecurityIntents();
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.intents;
    }

    @Override
    public final MachineFlow buildMachine() {
        final KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SecurityViewState.class);
        final ScreenSpec g = new ScreenSpec(stateClass);

        // The second element of the pair is null, so no action runs when the machine starts.
        g.initial = new Pair<>(new SecurityViewState(AvailabilityStatus.NotAvailable),
                null);

        TransitionSpec navigateBack = new TransitionSpec(intentFlow(NavigateBackProperty.navigateBackRef));
        // Mode 0 calls finish, closing the screen.
        navigateBack.action = new SecurityEffectHandler(this, null, 0);
        // Transitions are collected per state class; the list is created on first use.
        LinkedHashMap transitions = (LinkedHashMap) g.transitions;
        Object navigateBackList = transitions.get(stateClass);
        ((List) (navigateBackList == null ? MapUtils.putNewList(transitions, stateClass) : navigateBackList)).add(navigateBack);

        TransitionSpec changePinCode = new TransitionSpec(intentFlow(ChangePinCodeProperty.changePinCodeRef));
        // Mode 1 sends the CardStatus event.
        changePinCode.action = new SecurityEffectHandler(this, null, 1);
        Object changePinCodeList = transitions.get(stateClass);
        ((List) (changePinCodeList == null ? MapUtils.putNewList(transitions, stateClass) : changePinCodeList)).add(changePinCode);

        TransitionSpec toggleBiometry = new TransitionSpec(intentFlow(ToggleBiometryProperty.toggleBiometryRef));
        toggleBiometry.action = new BranchSuspendLambda(this, null, 27);
        Object toggleBiometryList = transitions.get(stateClass);
        ((List) (toggleBiometryList == null ? MapUtils.putNewList(transitions, stateClass) : toggleBiometryList)).add(toggleBiometry);

        // Fires on each value of the flow derived from stepEight; mode 2 then shows the
        // biometry-disabled snackbar.
        TransitionSpec stepEightTransition = new TransitionSpec(FlowMappers.toFlow(this.dependencies.stepEight.value, false));
        stepEightTransition.action = new SecurityEffectHandler(this, null, 2);
        Object stepEightList = transitions.get(stateClass);
        ((List) (stepEightList == null ? MapUtils.putNewList(transitions, stateClass) : stepEightList)).add(stepEightTransition);

        TransitionSpec countrySelectorTransition = new TransitionSpec(this.dependencies.countrySelector);
        // Sets a reducer instead of an action, so this source changes the state rather than
        // running an effect.
        countrySelectorTransition.reducer = new StateUpdateLambda(3, null, 3);
        Object countrySelectorList = transitions.get(stateClass);
        ((List) (countrySelectorList == null ? MapUtils.putNewList(transitions, stateClass) : countrySelectorList)).add(countrySelectorTransition);

        // Called only after all five transitions have been appended, in declaration order, to the
        // one list for SecurityViewState.
        final MachineConfig transitionGraph = TransitionKt.buildTransitionGraph(g);
        return new MachineFlow(transitionGraph);
    }
}
