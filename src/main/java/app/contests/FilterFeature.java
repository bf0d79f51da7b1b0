/*
 * Builds the state machine for a screen whose state type is RankingViewState. buildMachine creates
 * the initial state from the controller and store given to the constructor. It then registers one
 * handler whose source is select applied to the navigateBack reference of FilterIntents, and wraps
 * the finished config in a MachineFlow. intents() returns the same FilterIntents instance that the
 * constructor created.
 */
package app.contests;

import app.cabinet.copying.ProcessingContinuation;
import app.common.ScreenSpec;
import app.competition.PeriodNumbered;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import app.challenge.AnniversaryChallenge;
import kotlin.Pair;
import kotlin.reflect.KClass;
import mvi.MviIntentHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class FilterFeature extends ViewModel {

    public final AnniversaryChallenge controller;
    public final FilterIntents intents;
    public final PeriodNumbered store;

    public FilterFeature(AnniversaryChallenge controller, PeriodNumbered store) {
        this.controller = controller;
        this.store = store;
        this.intents = new FilterIntents();
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        // stateClass is kept because it is also the key under which the handler is filed in
        // handlers below.
        ScreenSpec stateMachine = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RankingViewState.class));
        RankingViewState rankingViewState = new RankingViewState(this.controller, this.store);
        // The second element is null, so this screen starts without a start action, unlike
        // SignalsTabFeature.
        stateMachine.initial = new Pair<>(rankingViewState, null);
        StateHolder stateHolder = new StateHolder(select(FilterNavigateBackReference.INSTANCE));
        // The handler body is a ProcessingContinuation bound to this feature, stored as the
        // holder's pendingState.
        ProcessingContinuation processingContinuation = new ProcessingContinuation(this, null, 27);
        stateHolder.pendingState = processingContinuation;
        // Handlers are collected per state class
        LinkedHashMap handlers = (LinkedHashMap) stateMachine.handlers;
        // The first registration for stateClass creates the list through MapUtils.putNewList.
        // Later registrations for the same class append to that list instead of replacing it.
        Object existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(stateHolder);
        MachineConfig machineConfig = TransitionKt.buildConfig(stateMachine);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder intents() {
        return this.intents;
    }
}
