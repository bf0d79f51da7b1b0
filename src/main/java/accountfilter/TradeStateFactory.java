/*
 * Assembles the configuration for the accounts state. It starts from an initial AccountsViewState,
 * then appends one fd0.h_2 entry per intent property and per AccountViewModel flow, all under
 * AccountsViewState's KClass. Intent entries come from i(property). AccountsEffectHandler,
 * SetPrimaryAccountHandler and ActionHandlerContinuation objects go into an entry's c field, while
 * StateReducerContinuation, ReduceSuspendLambda and FilterItems go into its b field. The action
 * flows and the feed are attached through b8.g0_2.d and FeedBinder.bind, then TransitionKt.build
 * turns the spec into the fd0.a_2 that b() returns. f() hands out the AccountFilterIntents
 * instance whose fields the property references read.
 */
package accountfilter;

import app.account4.AccountViewModel;
import app.actions.ActionHandlerContinuation;
import app.actions.ActionMapper;
import app.actions.ActionSuspendLambda;
import app.actions.StateReducerContinuation;
import app.trading.SwitchingSuspendLambda;
import app.ui2.TransitionKt;
import binders.FeedBinder;
import callbacks.ScreenCallback;
import flows.CombinedFlow;
import app.account.ui2.ListenerRegistry;
import mappers.ResultMapper;
import mappers.StateMapper;
import states.InitialStatus;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class TradeStateFactory extends jd0.e_2 {
    /**
     * Source of every data flow read in b(): orders, margin, rates, header, tutorial, the three
     * actions and the feed.
     */
    public final AccountViewModel config;
    public final ListenerRegistry repository;
    /**
     * Created once per factory, so f() returns the same AccountFilterIntents on every call.
     */
    public final AccountFilterIntents uiState = new AccountFilterIntents();

    public TradeStateFactory(AccountViewModel accountViewModel, ListenerRegistry listenerRegistry) {
        this.config = accountViewModel;
        this.repository = listenerRegistry;
    }

    // Builds the initial state and registers a handler list per state class for intents and data flows
    @Override
    public final fd0.a_2 b() {
        // Every registration below is appended to the list for this one KClass, so the list keeps
        // the order of the code.
        KClass kClass = f80.j0_2.a.b(AccountsViewState.class);
        k8.m_2 spec = new k8.m_2(kClass);
        s70.f0_2 emptyList = s70.f0_2.a;
        OrderFilter orderFilter = OrderFilter.All;
        Filters filters = new Filters(orderFilter, null, null, false);
        InitialStatus initialStatus = InitialStatus.INSTANCE;
        // Starts with empty lists, InitialStatus and a Filters built from OrderFilter.All, two
        // nulls and false.
        AccountsViewState initialState = new AccountsViewState(emptyList, false, false, emptyList, false, initialStatus, emptyList, filters, false, null);
        ActionSuspendLambda initAction = new ActionSuspendLambda(this, null, 4);
        // The initial state is paired with ActionSuspendLambda variant 4, which receives this
        // factory.
        spec.c = new Pair(initialState, initAction);
        // 3 is the first constructor argument of every object stored in a b field below; for
        // FilterItems it is the SuspendLambda arity.
        final int i = 3;
        n1_2 flow2I = i(NavigateBackProperty.INSTANCE);
        fd0.h_2 stateHolder = new fd0.h_2(flow2I);
        stateHolder.c = new AccountsEffectHandler(this, null, 1);
        LinkedHashMap linkedHashMap = (LinkedHashMap) spec.d;
        Object existing = linkedHashMap.get(kClass);
        ((Collection) (List) (existing == null ? m6.n0.s(linkedHashMap, kClass) : existing)).add(stateHolder);
        n1_2 flow2I2 = i(CreateAccountProperty.instance);
        fd0.h_2 stateHolder3 = new fd0.h_2(flow2I2);
        stateHolder3.c = new AccountsEffectHandler(this, null, 2);
        Object existing2 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing2 == null ? m6.n0.s(linkedHashMap, kClass) : existing2)).add(stateHolder3);
        n1_2 flow2I3 = i(SelectTabProperty.instance);
        fd0.h_2 stateHolder4 = new fd0.h_2(flow2I3);
        // Tab, mode and platform selection use StateReducerContinuation variants 10, 11 and 8.
        stateHolder4.b = new StateReducerContinuation(i, null, 10);
        Object existing3 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing3 == null ? m6.n0.s(linkedHashMap, kClass) : existing3)).add(stateHolder4);
        n1_2 flow2I4 = i(FilterByModeProperty.instance);
        fd0.h_2 stateHolder5 = new fd0.h_2(flow2I4);
        stateHolder5.b = new StateReducerContinuation(i, null, 11);
        Object existing4 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing4 == null ? m6.n0.s(linkedHashMap, kClass) : existing4)).add(stateHolder5);
        n1_2 flow2I5 = i(FilterByPlatformRef.INSTANCE);
        fd0.h_2 stateHolder6 = new fd0.h_2(flow2I5);
        stateHolder6.b = new StateReducerContinuation(i, null, 8);
        Object existing5 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing5 == null ? m6.n0.s(linkedHashMap, kClass) : existing5)).add(stateHolder6);
        n1_2 flow2I6 = i(ResetModeFilterRef.INSTANCE);
        fd0.h_2 stateHolder7 = new fd0.h_2(flow2I6);
        // The mode-reset, platform-reset, reset-all and hidden-toggle intents share
        // ReduceSuspendLambda, told apart by variants 0 to 3.
        stateHolder7.b = new ReduceSuspendLambda(i, null, 0);
        Object existing6 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing6 == null ? m6.n0.s(linkedHashMap, kClass) : existing6)).add(stateHolder7);
        n1_2 flow2I7 = i(ResetPlatformFilterRef.INSTANCE);
        fd0.h_2 stateHolder8 = new fd0.h_2(flow2I7);
        stateHolder8.b = new ReduceSuspendLambda(i, null, 1);
        Object existing7 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing7 == null ? m6.n0.s(linkedHashMap, kClass) : existing7)).add(stateHolder8);
        n1_2 flow2I8 = i(ResetFiltersRef.INSTANCE);
        fd0.h_2 stateHolder9 = new fd0.h_2(flow2I8);
        stateHolder9.b = new ReduceSuspendLambda(i, null, 2);
        Object existing8 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing8 == null ? m6.n0.s(linkedHashMap, kClass) : existing8)).add(stateHolder9);
        n1_2 flow2I9 = i(ToggleHiddenRef.INSTANCE);
        fd0.h_2 stateHolder10 = new fd0.h_2(flow2I9);
        stateHolder10.b = new ReduceSuspendLambda(i, null, 3);
        Object existing9 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing9 == null ? m6.n0.s(linkedHashMap, kClass) : existing9)).add(stateHolder10);
        n1_2 flow2I10 = i(InteractRef.INSTANCE);
        fd0.h_2 stateHolder11 = new fd0.h_2(flow2I10);
        // The remaining intents receive handler objects built with this factory, told apart by
        // class and variant number.
        stateHolder11.c = new ActionHandlerContinuation(this, null, 4);
        Object existing10 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing10 == null ? m6.n0.s(linkedHashMap, kClass) : existing10)).add(stateHolder11);
        n1_2 flow2I11 = i(SetPrimaryRef.INSTANCE);
        fd0.h_2 stateHolder12 = new fd0.h_2(flow2I11);
        stateHolder12.c = new SetPrimaryAccountHandler(this, null, 0);
        Object existing11 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing11 == null ? m6.n0.s(linkedHashMap, kClass) : existing11)).add(stateHolder12);
        n1_2 flow2I12 = i(RefreshProperty.INSTANCE);
        fd0.h_2 stateHolder13 = new fd0.h_2(flow2I12);
        stateHolder13.c = new AccountsEffectHandler(this, null, 0);
        Object existing12 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing12 == null ? m6.n0.s(linkedHashMap, kClass) : existing12)).add(stateHolder13);
        n1_2 flow2I13 = i(ConfirmAccountRemoveProperty.INSTANCE);
        fd0.h_2 stateHolder14 = new fd0.h_2(flow2I13);
        stateHolder14.c = new SetPrimaryAccountHandler(this, null, 1);
        Object existing13 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing13 == null ? m6.n0.s(linkedHashMap, kClass) : existing13)).add(stateHolder14);
        n1_2 flow2I14 = i(ConfirmResetStatisticsProperty.INSTANCE);
        fd0.h_2 stateHolder15 = new fd0.h_2(flow2I14);
        stateHolder15.c = new ActionHandlerContinuation(this, null, 5);
        Object existing14 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing14 == null ? m6.n0.s(linkedHashMap, kClass) : existing14)).add(stateHolder15);
        n1_2 flow2I15 = i(OpenSwapFreeAboutProperty.INSTANCE);
        fd0.h_2 stateHolder16 = new fd0.h_2(flow2I15);
        stateHolder16.c = new ActionHandlerContinuation(this, null, 6);
        Object existing15 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing15 == null ? m6.n0.s(linkedHashMap, kClass) : existing15)).add(stateHolder16);
        AccountViewModel accountViewModel = this.config;
        // ordersState is taken straight from the view model rather than through i(), and goes to
        // StateReducerContinuation variant 9.
        jb0.i_2 flow2I16 = accountViewModel.ordersState;
        fd0.h_2 stateHolder17 = new fd0.h_2(flow2I16);
        stateHolder17.b = new StateReducerContinuation(i, null, 9);
        Object existing16 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing16 == null ? m6.n0.s(linkedHashMap, kClass) : existing16)).add(stateHolder17);
        jb0.i_2 marginState = accountViewModel.marginState;
        jb0.i_2 ratesState = accountViewModel.ratesState;
        PairFactory pairFactory = PairFactory.instance;
        // The Pair of two booleans built by PairFactory feeds FilterItems variant 0, which
        // rebuilds the offered tab list.
        CombinedFlow combinedFlow = new CombinedFlow(marginState, ratesState, pairFactory, 1);
        fd0.h_2 stateHolder18 = new fd0.h_2(combinedFlow);
        stateHolder18.b = new FilterItems(i, null, 0);
        Object existing17 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing17 == null ? m6.n0.s(linkedHashMap, kClass) : existing17)).add(stateHolder18);
        // headerState is passed through jb0.u_2.J with a SwitchingSuspendLambda holding this
        // factory. The output goes to FilterItems variant 1, which casts it to a Pair of account
        // list and Filters.
        kb0.j_2 flowX = jb0.u_2.J(accountViewModel.headerState, new SwitchingSuspendLambda(null, this, 2));
        fd0.h_2 stateHolder19 = new fd0.h_2(flowX);
        stateHolder19.b = new FilterItems(i, null, 1);
        Object existing18 = linkedHashMap.get(kClass);
        ((Collection) (List) (existing18 == null ? m6.n0.s(linkedHashMap, kClass) : existing18)).add(stateHolder19);
        // tutorialState gets mappers but no ActionLauncher, unlike the three actions that follow.
        b8.g0_2.d(spec, accountViewModel.tutorialState, null, null, null, new ActionMapper(10), new ResultMapper(20), null, 78);
        // Each action flow gets an ActionLauncher and an ActionResultHandler on this factory, with
        // variants tab 1/2, details 2/0 and report 0/1.
        b8.g0_2.d(spec, accountViewModel.openTabAction, new ActionLauncher(this, 1), null, null, new ActionMapper(14), new ActionResultHandler(this, 2), null, 76);
        b8.g0_2.d(spec, accountViewModel.openDetailsAction, new ActionLauncher(this, 2), null, null, new ActionMapper(11), new ActionResultHandler(this, 0), null, 76);
        b8.g0_2.d(spec, accountViewModel.openReportAction, new ActionLauncher(this, 0), null, null, new ActionMapper(12), new ActionResultHandler(this, 1), null, 76);
        // The feed gets StateMapper(10), ActionMapper(13) and ScreenCallback variant 2 on this
        // factory, wrapped in e4_2.
        FeedBinder.bind(spec, accountViewModel.feedState, new StateMapper(10), new ActionMapper(13), new e4_2(new ScreenCallback(2, this)), 48);
        // build runs only after every entry is added, so the configuration it returns is made from
        // the complete spec.
        fd0.f_2 machineConfig = TransitionKt.build(spec);
        return new fd0.a_2(machineConfig);
    }

    @Override
    public final de.l f() {
        return this.uiState;
    }
}
