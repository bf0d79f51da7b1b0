/*
 * Builds the state machine for the account-deletion screen. It has one view state type, which
 * starts with the confirmation flag false, and three transitions registered under that type in
 * this order: navigate back, toggle, send. Navigate back and send run a
 * DeleteAccountRequestCoroutine action with variants 0 and 1, and toggle runs a reducer. The
 * finished spec becomes a MachineConfig that is wrapped in an MviMachine.
 */
package app.accountdeletion;

import analytics.AnalyticsTracker;

import app.chart.flow.ReducerLambda;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.menu.MenuActionListener;
import app.transitions.MachineConfig;
import app.transitions.MviMachine;
import app.transitions.TransitionBuilder;

import flows.Flow2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import mvi.MviIntentHolder;

import kotlin.jvm.internal.Reflection;

import resource2.MachineBuilders;

public final class DeleteAccountPresenter extends ViewModel {
    public final MenuActionListener dependencies;
    public final DeleteAccountIntents intents;

    public DeleteAccountPresenter(AnalyticsTracker aVar) {
        this.dependencies = aVar;
        this.intents = new DeleteAccountIntents();
    }

    @Override
    public final MviMachine createMachine() {
        KClass stateClass;
        // The same KClass keys the spec and every transition list, so all three transitions apply
        // while the state is a DeleteAccountViewState.
        ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(DeleteAccountViewState.class));
        DeleteAccountViewState initialState = new DeleteAccountViewState(false);
        // The initial value pairs a state with the flag false and a null second element.
        spec.initial = new Pair<>(initialState, null);
        Flow2 navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        TransitionBuilder navigateBackTransition = new TransitionBuilder(navigateBackFlow);
        // Variant 0 makes the shared coroutine class call navigateBack on this presenter.
        navigateBackTransition.action = new DeleteAccountRequestCoroutine(this, null, 0);
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        // Get-or-create: when no list is stored for the state class yet, MapUtils.putNewList
        // supplies one, and otherwise the transition is appended to the existing list, keeping
        // registration order.
        Object existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(navigateBackTransition);
        Flow2 toggleFlow = intentFlow(ToggleDeletionConfirmationProperty.INSTANCE);
        TransitionBuilder toggleTransition = new TransitionBuilder(toggleFlow);
        // Toggle changes the state through a reducer and has no side-effect action.
        toggleTransition.reducer = new ReducerLambda(3, null, 1);
        Object existing2 = transitions.get(stateClass);
        ((Collection) (List) (existing2 == null ? MapUtils.putNewList(transitions, stateClass) : existing2)).add(toggleTransition);
        Flow2 sendFlow = intentFlow(SendDeletionRequestProperty.INSTANCE);
        TransitionBuilder sendTransition = new TransitionBuilder(sendFlow);
        // Variant 1 makes the coroutine open the deletion confirmation dialog instead of
        // navigating back.
        sendTransition.action = new DeleteAccountRequestCoroutine(this, null, 1);
        Object existing3 = transitions.get(stateClass);
        ((Collection) (List) (existing3 == null ? MapUtils.putNewList(transitions, stateClass) : existing3)).add(sendTransition);
        MachineConfig config = MachineBuilders.build(spec);
        return new MviMachine(config);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }
}
