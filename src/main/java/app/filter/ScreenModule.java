/*
 * Builds the state machine for a filter screen whose state is FilterViewState, backed by a shared
 * ContestViewModel. createMachine starts from a default state paired with an initial action. It
 * then registers one StateHolder per source: each intent of FilterViewModel, found through the
 * property-reference singletons, and each flow of the model's content and error loaders. Holders
 * given an activeState receive a state function, such as SetSelectAllEffect returning a copied
 * state. Holders given a pendingState run an effect such as TryUseCacheEffect. All holders go into
 * one handler list for the state class, and the filled ScreenSpec becomes the transition graph.
 */
package app.filter;

import app.banking.BankDataSuspendLambda;
import app.cabinet.application.ActionDispatcher;
import app.cabinet.ui2.BranchSuspendLambda;
import app.calendar.filter.ContestConstants;
import app.calendar.filter.ContestViewModel;
import app.cardscan.MappingFunction;
import app.common.ScreenSpec;
import app.ralvovo.ActionCoroutine;
import app.ralvovo.StateUpdater;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.dashboard.model.CalendarFilter;
import app.deposit.ProfitLossMapper;
import app.feature.ReducerCoroutine;
import app.flowutil.FlowUtilsKt;
import app.menu.Currency2;
import lorlato.HandlerRegistry;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.LoaderStates;
import app.ui2.TransitionKt;
import app.util3.LoaderResults;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import jb0.e0_2;
import jb0.n1_2;
import jb0.u_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import loader.ListLoader;

import mvi.MviIntentHolder;

public final class ScreenModule extends ViewModel {
    public final ContestViewModel model;
    /**
     * Intent sources for this screen; intentHolder returns this same instance.
     */
    public final FilterViewModel intents = new FilterViewModel();

    public ScreenModule(ContestViewModel model) {
        this.model = model;
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FilterViewState.class);
        ScreenSpec definition = new ScreenSpec(stateClass);

        Currency2 lang = Currency2.INSTANCE;
        CalendarFilter cf = ContestConstants.defaultState;
        // Starting state: Currency2.INSTANCE, null second field, the default calendar filter from
        // ContestConstants, and both flags false.
        FilterViewState initial = new FilterViewState(lang, null, cf, false, false);
        ActionCoroutine initialAction = new ActionCoroutine(this, null, 1);
        definition.initial = new Pair(initial, initialAction);

        n1_2 navigateBack = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder toBackDispatcher = new StateHolder(navigateBack);
        // Back navigation uses TryUseCacheEffect variant 1, whose invokeSuspend only calls goBack
        // on this module.
        toBackDispatcher.pendingState = new TryUseCacheEffect(this, null, 1);
        // The handler map is keyed by state class. Every registration below repeats this
        // get-or-create step, so all holders are appended to the one list for FilterViewState, in
        // the order written here.
        LinkedHashMap features = (LinkedHashMap) definition.handlers;
        // handlers are collected in a list per state class
        Object cf_list = features.get(stateClass);
        ((Collection) (List) (cf_list == null ? MapUtils.putNewList(features, stateClass) : cf_list)).add(toBackDispatcher);

        ContestViewModel model2 = this.model;
        ListLoader hasErrorFlow = model2.errorState;
        // Both locals hold the same errorState loader. hasErrorFlow feeds the primary handler, and
        // hasErrorFlow2 feeds the loader-state, result and raw-state holders below.
        ListLoader hasErrorFlow2 = this.model.errorState;

        ActionDispatcher actionDispatcher = new ActionDispatcher(8, this);
        e4_2 actionCallback = new e4_2(actionDispatcher);
        HandlerRegistry.addPrimaryHandler(definition, hasErrorFlow, new MappingFunction(6),
                new StateUpdater(8, (byte) 0), actionCallback, 48);

        // The model's content state is passed through a transform before its reducer, set as
        // activeState, receives it.
        Flow contentState = FlowUtilsKt.transformFlow(model2.contentState, new BankDataSuspendLambda(2, null, 26));
        StateHolder insideStateHolder = new StateHolder(contentState);
        ReducerCoroutine preProducer = new ReducerCoroutine(3, null, 22);
        insideStateHolder.activeState = preProducer;
        Object cf_list3 = features.get(stateClass);
        ((Collection) (List) (cf_list3 == null ? MapUtils.putNewList(features, stateClass) : cf_list3)).add(insideStateHolder);

        // The loader's source is watched three ways. This holder uses its LoaderStates flow with a
        // reducer. The next uses its LoaderResults flow with an effect. The one after uses its raw
        // state with a reducer.
        ProfitLossMapper filter2 = LoaderStates.asFlow(hasErrorFlow2.source, false);
        StateHolder insideStateHolder2 = new StateHolder(filter2);
        ReducerCoroutine preProducer2 = new ReducerCoroutine(3, null, 23);
        insideStateHolder2.activeState = preProducer2;
        Object cf_list4 = features.get(stateClass);
        ((Collection) (List) (cf_list4 == null ? MapUtils.putNewList(features, stateClass) : cf_list4)).add(insideStateHolder2);

        e0_2 transfer = u_2.r(LoaderResults.asFlow(hasErrorFlow2.source), 1);
        StateHolder loaded2 = new StateHolder(transfer);
        BranchSuspendLambda trap = new BranchSuspendLambda(this, null, 22);
        loaded2.pendingState = trap;
        Object cf_list6 = features.get(stateClass);
        ((Collection) (List) (cf_list6 == null ? MapUtils.putNewList(features, stateClass) : cf_list6)).add(loaded2);

        // The cast requires the source's state to be a MutableStateFlow; any other type throws
        // ClassCastException while the machine is being built.
        MutableStateFlow errorFlow = (MutableStateFlow) hasErrorFlow2.source.state;
        StateHolder errorHolder = new StateHolder(errorFlow);
        ReducerCoroutine preProducer3 = new ReducerCoroutine(3, null, 20);
        errorHolder.activeState = preProducer3;
        Object cf_list7 = features.get(stateClass);
        ((Collection) (List) (cf_list7 == null ? MapUtils.putNewList(features, stateClass) : cf_list7)).add(errorHolder);

        n1_2 flow3 = intentFlow(ResetProperty.INSTANCE);
        StateHolder stateHolder4 = new StateHolder(flow3);
        // Reset runs TryUseCacheEffect variant 0. It writes the default filter back into the
        // model's content state, clears the session cache and dispatches a TryUseCache request on
        // the pager flow.
        TryUseCacheEffect trap2 = new TryUseCacheEffect(this, null, 0);
        stateHolder4.pendingState = trap2;
        Object cf_list8 = features.get(stateClass);
        ((Collection) (List) (cf_list8 == null ? MapUtils.putNewList(features, stateClass) : cf_list8)).add(stateHolder4);

        n1_2 flow4 = intentFlow(ApplyFilterProperty.INSTANCE);
        StateHolder stateHolder = new StateHolder(flow4);

        // Applying the filter is an effect (pendingState), not a reducer, so it acts through
        // BranchSuspendLambda with this module instead of returning a new state.
        BranchSuspendLambda trap3 = new BranchSuspendLambda(this, null, 21);
        stateHolder.pendingState = trap3;
        Object cf_list9 = features.get(stateClass);
        ((Collection) (List) (cf_list9 == null ? MapUtils.putNewList(features, stateClass) : cf_list9)).add(stateHolder);

        n1_2 flow5 = intentFlow(SelectAllPriorityProperty.INSTANCE);
        StateHolder stateHolder2 = new StateHolder(flow5);
        // Variant 0 of SetSelectAllEffect copies the state with the filter's first field set to
        // true.
        SetSelectAllEffect reducer = new SetSelectAllEffect(3, null, 0);
        stateHolder2.activeState = reducer;
        Object cf_list0 = features.get(stateClass);
        ((Collection) (List) (cf_list0 == null ? MapUtils.putNewList(features, stateClass) : cf_list0)).add(stateHolder2);

        n1_2 flow6 = intentFlow(SelectOnlyMaxPriorityProperty.INSTANCE);
        StateHolder stateHolder3 = new StateHolder(flow6);
        // Variant 1 is the same copy with the filter's first field set to false, so these two
        // intents only flip that one field.
        SetSelectAllEffect reducer2 = new SetSelectAllEffect(3, null, 1);
        stateHolder3.activeState = reducer2;
        Object cf_list1 = features.get(stateClass);
        ((Collection) (List) (cf_list1 == null ? MapUtils.putNewList(features, stateClass) : cf_list1)).add(stateHolder3);

        // Country selection is the one intent here whose signature names a one-argument factory
        // (UiIntentFactory1); its reducer is a ReducerCoroutine.
        n1_2 flow7 = intentFlow(SelectCountryProperty.INSTANCE);
        StateHolder stateHolder5 = new StateHolder(flow7);
        ReducerCoroutine reducer3 = new ReducerCoroutine(3, null, 21);
        stateHolder5.activeState = reducer3;
        Object cf_list2 = features.get(stateClass);
        ((Collection) (List) (cf_list2 == null ? MapUtils.putNewList(features, stateClass) : cf_list2)).add(stateHolder5);

        var conf = TransitionKt.buildTransitionGraph(definition);
        return new MachineFlow(conf);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        // Returns the FilterViewModel created with this module, so the intent flows built in
        // createMachine and the intents sent to this holder are the same instance.
        return this.intents;
    }

}
