/*
 * View model for the trade-history screen of one account. b assembles a ScreenSpec: an initial
 * HistoryViewState paired with an ActionCoroutine, a list of transitions keyed by the
 * HistoryViewState class, and handler and binder registrations for the history and next-page
 * tasks. It then turns the spec into a transition graph wrapped in fd0.a_2. Intent-driven
 * transitions get their flow from i with a PropertyRef singleton, and most reuse
 * TradeIntentHandler with the index of the action.
 */
package app.history3;

import app.binding.IntentBinder;
import app.cabinet.application.ActionDispatcher;
import app.chart.flow.ReducerLambda;
import app.chat.ApplyFlagLambda;
import app.chat4.ActionSuspendLambda;
import app.common.ScreenSpec;
import app.ralvovo.ActionCoroutine;
import app.coroutine2.MapUtils;
import app.historyfilter.HistoryModel;
import app.menu.Currency2;
import app.screens2.ValueMapper;
import app.ui.compose2.EmptyAction;
import app.ui.compose5.ComposeLambdaDispatcher;
import app.ui.filter.FilterMarker;
import app.ui2.TransitionKt;
import app.ui8.ComposeLambdaSwitch;
import app.ui8.ScreenContent;
import cache.model.AccountId;
import com.google.android.gms.internal.measurement.e4_2;
import app.coroutine.e_2;
import kotlin.Pair;
import kotlin.reflect.KClass;
import lorlato.HandlerRegistry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class TradeViewModel extends e_2 {
    public final HistoryModel screenState;

    public final AccountId cacheKey;

    public final TradeIntents intents;

    public TradeViewModel(
            String login,
            String server,
            HistoryModel params
    ) {
        this.screenState = params;
        // AccountId takes server first and login second, the reverse of this constructor's
        // parameter order.
        this.cacheKey = new AccountId(server, login);
        // Each view model creates its own TradeIntents, and f returns this same instance.
        this.intents = new TradeIntents();
    }

    @Override
    public final de.l f() {
        return this.intents;
    }

    @Override
    public final fd0.a_2 b() {
        KClass headKey;
        HistoryViewState initialState = new HistoryViewState(
                Currency2.DEFAULT,
                null,
                EmptyAction.EMPTY,
                false,
                false
        );
        // headKey is assigned inside the constructor call because every transition below is filed
        // under this same class key.
        ScreenSpec result = new ScreenSpec(headKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HistoryViewState.class));
        result.initial = new Pair(
                initialState,
                new ActionCoroutine(this, null, 21)
        );
        // Every transition is listed under the state class key
        LinkedHashMap transitions = (LinkedHashMap) result.transitions;
        jb0.n1_2 fl = i(NavigateBackPropertyRef.instance);
        fd0.h_2 dneInstance1 = new fd0.h_2(fl);
        // Index 2 makes the handler call j on this view model for navigate back.
        dneInstance1.c = new TradeIntentHandler(this, null, 2);
        Object existing1 = transitions.get(headKey);
        ((Collection) (List) (existing1 == null ? MapUtils.putNewList(transitions, headKey) : existing1)).add(dneInstance1);
        jb0.n1_2 fl_1 = i(LoadNextPagePropertyRef.instance);
        fd0.h_2 dneInstance2 = new fd0.h_2(fl_1);
        dneInstance2.c = new TradeIntentHandler(this, null, 3);
        Object existing2 = transitions.get(headKey);
        ((Collection) (List) (existing2 == null ? MapUtils.putNewList(transitions, headKey) : existing2)).add(dneInstance2);
        jb0.n1_2 fl_2 = i(RefreshPropertyRef.instance);
        fd0.h_2 dneInstance3 = new fd0.h_2(fl_2);
        dneInstance3.c = new TradeIntentHandler(this, null, 4);
        Object existing3 = transitions.get(headKey);
        ((Collection) (List) (existing3 == null ? MapUtils.putNewList(transitions, headKey) : existing3)).add(dneInstance3);
        jb0.n1_2 fl_3 = i(OpenTradeDetailsPropertyRef.instance);
        fd0.h_2 dneInstance4 = new fd0.h_2(fl_3);
        // Opening trade details is the only intent transition not handled by TradeIntentHandler;
        // ActionSuspendLambda handles it instead.
        dneInstance4.c = new ActionSuspendLambda(this, null, 15);
        Object existing4 = transitions.get(headKey);
        ((Collection) (List) (existing4 == null ? MapUtils.putNewList(transitions, headKey) : existing4)).add(dneInstance4);
        jb0.i_2 fl_4 = this.screenState.filterUpdates;
        fd0.h_2 dneInstance5 = new fd0.h_2(fl_4);
        // This flow-driven entry sets b, not c, unlike the intent entries above.
        dneInstance5.b = new FilterMarker(3, null, 11);
        Object existing5 = transitions.get(headKey);
        ((Collection) (List) (existing5 == null ? MapUtils.putNewList(transitions, headKey) : existing5)).add(dneInstance5);
        // The handler registry and the first binder both attach to historyTask, the task that the
        // refresh and reset-filter handlers dispatch.
        HandlerRegistry.register(
            result,
            this.screenState.historyTask,
            new ValueMapper(19),
            new ComposeLambdaSwitch(26),
            new e4_2(
                new ActionDispatcher(20, this)
            ),
            32
        );
        IntentBinder.bind(
            result,
            this.screenState.historyTask,
            new ComposeLambdaDispatcher(25, this),
            null,
            new ValueMapper(21),
            new ComposeLambdaSwitch(27),
            new ScreenContent(28),
            null,
            68
        );
        // The second binder targets nextPageTask, which the load-next-page handler dispatches.
        IntentBinder.bind(
            result,
            this.screenState.nextPageTask,
            null,
            new ComposeLambdaSwitch(28),
            new ValueMapper(20),
            new ComposeLambdaSwitch(24),
            new ScreenContent(27),
            new ComposeLambdaSwitch(25),
            2
        );
        jb0.n1_2 fl_5 = i(OpenFilterPropertyRef.instance);
        fd0.h_2 dneInstance6 = new fd0.h_2(fl_5);
        dneInstance6.c = new TradeIntentHandler(this, null, 0);
        Object existing6 = transitions.get(headKey);
        ((Collection) (List) (existing6 == null ? MapUtils.putNewList(transitions, headKey) : existing6)).add(dneInstance6);
        // stateUpdates from the screen model is consumed like filterUpdates, with ApplyFlagLambda
        // set as b.
        jb0.i_2 fl_6 = this.screenState.stateUpdates;
        fd0.h_2 dneInstance7 = new fd0.h_2(fl_6);
        dneInstance7.b = new ApplyFlagLambda(3, null, 7);
        Object existing7 = transitions.get(headKey);
        ((Collection) (List) (existing7 == null ? MapUtils.putNewList(transitions, headKey) : existing7)).add(dneInstance7);
        jb0.n1_2 fl_7 = i(ResetFilterPropertyRef.instance);
        fd0.h_2 dneInstance8 = new fd0.h_2(fl_7);
        dneInstance8.b = new ReducerLambda(3, null, 11);
        // Reset filter is the only entry with both fields set: ReducerLambda as b and the handler
        // with index 1 as c.
        dneInstance8.c = new TradeIntentHandler(this, null, 1);
        Object existing8 = transitions.get(headKey);
        ((Collection) (List) (existing8 == null ? MapUtils.putNewList(transitions, headKey) : existing8)).add(dneInstance8);
        // The graph is built only after every entry above has been added to result.
        fd0.f_2 machineConfig = TransitionKt.buildTransitionGraph(
                result
        );
        return new fd0.a_2(machineConfig);
    }
}
