/*
 * Drives a settings form screen as a state machine. The constructor sets up an error source that
 * clearError sets back to null, and a state flow that u_2.H builds from SettingsSource.updates in
 * the view model's scope with a new Form. createUiState registers five state holders under the
 * FormViewState key: two react to intents, one to the state flow, one to errors paired with state,
 * and one to intents through a reducer. It then passes the spec to setupScreen and builds a
 * transition graph from it.
 */
package form;

import account.ToggleItem;

import app.actions.ActionSuspendLambda;

import app.cabinet.copying.ProcessingContinuation;

import app.cabinet.ui2.BranchSuspendLambda;

import app.common.ScreenSpec;

import app.coroutine2.MapUtils;

import app.details.BaseViewModel;
import app.details.NoOpViewModel;

import app.feature.ReducerCoroutine;
import app.feature.SwitchedFlowCollector;

import app.auth.remote.FlowCombiner;

import app.flowutil.FlowUtilsKt;

import app.form3.Form;

import app.list.filter.DispatchFunction1;

import app.menu.Currency2;

import app.profile.FormViewModel;

import app.trading.MappedFlow;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui2.TransitionKt;

import app.chart.flow.ReducerLambda;

import mvi.MviIntentHolder;

import f80.j0_2;
import f80.q0_2;

import app.coroutine.state.h1_2;
import app.coroutine.state.v_2;

import jb0.i1_2;
import jb0.i_2;
import jb0.n1_2;
import jb0.q1_2;
import jb0.u_2;
import jb0.z1_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class SettingsViewModel extends NoOpViewModel {
    public final ToggleItem repository;
    public final FormViewModel screenArgs;
    public final z1_2 errorState;
    public final i1_2 state;
    public final SettingsActions actions;

    public SettingsViewModel(ToggleItem toggleItem, FormViewModel formViewModel) {
        // The base class gets the screen args' notificationsForm, so one FormViewModel supplies
        // both this form and screenArgs.
        super(formViewModel.notificationsForm);

        this.repository = toggleItem;
        this.screenArgs = formViewModel;

        this.errorState = u_2.c(null);

        i_2 variants = FlowUtilsKt.transformFlow(SettingsSource.updates, new h1_2(this, null, 5));
        // this.scope comes from the superclass constructor, which has already run, so it is
        // available to u_2.H here.
        this.state = u_2.H(variants, this.scope, q1_2.a, new Form());

        this.actions = new SettingsActions();
    }

    @Override
    public final MachineFlow createUiState() {
        KClass key;
        // Every holder below is added under this one key, so all five sit in the FormViewState
        // list in the order they are added.
        ScreenSpec spec = new ScreenSpec(key = j0_2.a.b(FormViewState.class));
        // The starting state is a default-currency FormViewState with both flags false, paired
        // with a setup lambda bound to this view model.
        spec.initial = new Pair<>(new FormViewState(Currency2.DEFAULT, false, false), new ActionSuspendLambda(this, null, 27));

        // Handlers are grouped per state class; the list for a key is created on first use.
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;

        n1_2 status = intents(ContentLambdaTwo.INSTANCE);
        StateHolder active = new StateHolder(status);
        active.handler = new AmountLabelLambda(this, null, 1);
        Object obj = handlers.get(key);
        ((Collection) (List) (obj == null ? MapUtils.putNewList(handlers, key) : obj)).add(active);

        n1_2 status3 = intents(AccountRowLambda.INSTANCE);
        StateHolder active3 = new StateHolder(status3);
        active3.handler = new ProcessingContinuation(this, null, 14);
        Object obj3 = handlers.get(key);
        ((Collection) (List) (obj3 == null ? MapUtils.putNewList(handlers, key) : obj3)).add(active3);

        i1_2 stateFlow;
        // stateFlow is kept because the error holder below pairs errors with this same flow.
        SwitchedFlowCollector combined = new SwitchedFlowCollector(stateFlow = this.state, 4);
        SwitchedFlowCollector filtered = new SwitchedFlowCollector(combined, 8);
        StateHolder active4 = new StateHolder(filtered);
        active4.handler = new BranchSuspendLambda(this, null, 13);
        Object obj4 = handlers.get(key);
        ((Collection) (List) (obj4 == null ? MapUtils.putNewList(handlers, key) : obj4)).add(active4);

        // Errors pass through steps 9, 10 and then 8, the same final step as the state chain
        // above, and FlowCombiner pairs each result with stateFlow via PairFactory.
        SwitchedFlowCollector errors = new SwitchedFlowCollector(this.errorState, 9);
        MappedFlow mappedErrors = new MappedFlow(errors, 10);
        SwitchedFlowCollector filteredErrors = new SwitchedFlowCollector(mappedErrors, 8);
        PairFactory pairFactory = PairFactory.instance;
        FlowCombiner errorsWithState = new FlowCombiner(filteredErrors, stateFlow, pairFactory, 1);
        StateHolder active5 = new StateHolder(errorsWithState);

        // This holder has only a reducer and no handler, unlike the intent holders.
        active5.reducer = new ReducerCoroutine(3, null, 5);

        Object obj7 = handlers.get(key);
        ((Collection) (List) (obj7 == null ? MapUtils.putNewList(handlers, key) : obj7)).add(active5);

        n1_2 status6 = intents(BaseOption.INSTANCE);
        StateHolder active6 = new StateHolder(status6);
        active6.reducer = new ReducerLambda(3, null, 5);
        active6.handler = new AmountLabelLambda(this, null, 0);
        Object obj8 = handlers.get(key);
        ((Collection) (List) (obj8 == null ? MapUtils.putNewList(handlers, key) : obj8)).add(active6);

        BaseViewModel.setupScreen$default(this, spec,
                new v_2(23),
                new DispatchFunction1(21),
                new q0_2(23, this),
                null, null, null, null,
                248);
        // The graph is built from the finished spec, so every holder and the setupScreen call must
        // come before this line.
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder getActions() {
        return this.actions;
    }

    @Override
    public final void clearError() {
        // Resets the error source that feeds the error holder.
        this.errorState.o(null);
    }

    @Override
    public final i1_2 getStateFlow() {
        return this.state;
    }
}
