/*
 * View model for a screen whose only intent is navigate back, running in the scope of the
 * RegistrationViewModel passed in. buildStateMachine registers an initial ViewState and a handler
 * for ViewState, plus one transition fed by the navigateBack intent flow. It then applies the
 * screen setup and compiles all of that into a MachineFlow. getIntentHolder returns the same
 * channel the transition reads from.
 */
package settings.navigation;

import app.cards.CopierDetailsLambda;
import app.common.ScreenSpec;
import app.contest2.ContestIntentHandler;
import app.coroutine2.MapUtils;
import app.crypto.FieldSelector;
import app.details.BaseViewModel;
import app.details.NoOpViewModel;
import app.form4.ScreenEffectCoroutine;
import app.intents.MviIntentHolder;
import app.jvm.Reflection;
import app.menu.Currency2;
import app.registration.RegistrationViewModel;
import app.screens2.ActionDispatcher;
import app.streams.Flow2;
import app.transitions.IntentTransition;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.ui2.TransitionKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class NavigationViewModel extends NoOpViewModel {
    public final NavigateBackChannel navigateBack;

    public NavigationViewModel(RegistrationViewModel authenticationViewModel) {
        super(authenticationViewModel.scope);
        // Created per instance, so each view model has its own navigate-back intent.
        this.navigateBack = new NavigateBackChannel();
    }

    @Override
    public final MviIntentHolder getIntentHolder() {
        // Returns the channel that intentFlow reads through NavigateBackProperty, so intents sent
        // here reach the transition.
        return this.navigateBack;
    }

    @Override
    public final MachineFlow buildStateMachine() {
        KClass stateClass;
        // stateClass is kept because it is also the map key that the transition is filed under
        // below.
        ScreenSpec stateMachine = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(ViewState.class));
        ViewState initialState = new ViewState(Currency2.DEFAULT);
        ContestIntentHandler intentHandler = new ContestIntentHandler(this, null, 9);
        // Pairs the starting state, built with Currency2.DEFAULT, with its intent handler.
        stateMachine.pair = new Pair<>(initialState, intentHandler);
        // The property reference selects navigateBackIntent as the source of this transition.
        Flow2 source = intentFlow(NavigateBackProperty.navigateBack);
        IntentTransition transition = new IntentTransition(source);
        // Coroutine run when the transition fires.
        transition.handler = new ScreenEffectCoroutine(this, null, 10);
        // transitions are grouped per state class
        LinkedHashMap transitions = (LinkedHashMap) stateMachine.map;
        // The list for stateClass is created on first use; any later transition for the same state
        // is appended to that list.
        Object existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(transition);
        BaseViewModel.setupScreen(this, stateMachine, new CopierDetailsLambda(26), new FieldSelector(12), new ActionDispatcher(26, this), null, null, null, null, 248);
        // The graph is built last, after the transition list and the screen setup are already in
        // place on stateMachine.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(stateMachine);
        return new MachineFlow(machineConfig);
    }
}
