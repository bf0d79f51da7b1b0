/*
 * Keeps a TradingState flow and, in its constructor, starts four pipelines on its own coroutine
 * scope through u_2.B. One runs the repository's source through NetworkEventReducer, one joins the
 * events flow with the session's tradingState and feeds ContinuationBlock, and two combine
 * pending-order flows with a boolean selected from state and pass the pairs to StatePairCollector.
 * enableChat updates state, and closeChat notifies the repository and events.
 */
package app.trading.state;

import app.actions.TransformedFlow;
import app.auth.remote.FlowCombiner;
import app.base.ComponentInfo;
import app.continuation.NetworkEventReducer;
import app.zalmevik.ui.StateSelectorLambda;
import app.flowsource.MappedFlow;
import app.flowutil.FlowUtilsKt;
import app.coroutine.state.ContinuationBlock;
import app.profile.settings.FlowOperator;
import app.trading.AccountRepository;
import app.trading.SwitchingSuspendLambda;
import app.trading.TradingSessionState;

import jb0.n1_2;
import jb0.u_2;
import jb0.z1_2;

import kotlin.Unit;

public final class TradingViewModel extends ComponentInfo {
    public final TradingSessionState source;
    public final AccountRepository sink;
    /**
     * Starts as TradingState(false, false), with neither trading nor chat allowed.
     */
    public final z1_2 state;
    public final n1_2 events;

    public TradingViewModel(
            TradingSessionState tradingSessionState,
            AccountRepository accountRepository,
            gb0.b0_2 dispatcher) {
        super(dispatcher);
        this.source = tradingSessionState;
        this.sink = accountRepository;
        this.state = u_2.c(new TradingState(false, false));
        this.events = u_2.b(3, 5, null);
        // The same scope is stored on the repository as scope before the first pipeline starts and
        // as eventScope after it.
        lb0.d_2 scope = (lb0.d_2) this.coroutineScope;
        accountRepository.scope = scope;
        u_2.B(
                new FlowOperator(
                        15,
                        new TransformedFlow(accountRepository.source, 6),
                        new NetworkEventReducer(accountRepository, null, 5)),
                scope);
        accountRepository.eventScope = scope;
        // events is wrapped by withLastValue with Unit.a and joined with tradingState, which must
        // be a jb0.e_2 or the cast throws ClassCastException.
        kb0.j_2 transformLatest =
                u_2.J(
                        u_2.E(
                                FlowUtilsKt.withLastValue(this.events, Unit.a),
                                (jb0.e_2) tradingSessionState.tradingState),
                        new SwitchingSuspendLambda(null, this, 16));
        u_2.B(
                new FlowOperator(15, transformLatest, new ContinuationBlock(this, null, 1)),
                (lb0.d_2) this.coroutineScope);
        // Both pending inputs are cast to concrete types, TransformedFlow and MappedFlow; any
        // other implementation throws ClassCastException here.
        TransformedFlow pendingOrderConfirmation =
                (TransformedFlow) tradingSessionState.pendingOrderConfirmation;
        jb0.e_2 pendingFlow =
                u_2.E(pendingOrderConfirmation, (MappedFlow) tradingSessionState.pendingFlags);
        // Pairs the joined pending flow with selector 26 over state through
        // UnitBooleanPairFactoryAlt and hands each result to StatePairCollector variant 1.
        FlowCombiner flowCombiner =
                new FlowCombiner(
                        pendingFlow,
                        FlowUtilsKt.transformFlow(
                                this.state, new StateSelectorLambda(2, null, 26)),
                        UnitBooleanPairFactoryAlt.INSTANCE,
                        1);
        u_2.B(
                new FlowOperator(15, flowCombiner, new StatePairCollector(this, null, 1)),
                (lb0.d_2) this.coroutineScope);
        // Same shape using pendingOrderConfirmation alone, selector 27, UnitBooleanPairFactory and
        // collector variant 0.
        FlowCombiner flowCombiner2 =
                new FlowCombiner(
                        pendingOrderConfirmation,
                        FlowUtilsKt.transformFlow(
                                this.state, new StateSelectorLambda(2, null, 27)),
                        UnitBooleanPairFactory.INSTANCE,
                        1);
        u_2.B(
                new FlowOperator(15, flowCombiner2, new StatePairCollector(this, null, 0)),
                (lb0.d_2) this.coroutineScope);
    }

    public final void enableChat() {
        z1_2 stateFlow;
        Object value;
        boolean tradingAllowed;
        // Loops until n accepts a new state built from the value just read, keeping its
        // tradingAllowed and setting chatAllowed to true; a failed attempt re-reads, so a newer
        // tradingAllowed is carried over.
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
            TradingState tradingStateValue = (TradingState) value;
            tradingAllowed = tradingStateValue.tradingAllowed;
            tradingStateValue.getClass();
        } while (!stateFlow.n(value, new TradingState(tradingAllowed, true)));
    }

    public final void closeChat() {
        // The repository is told the chat is hidden before Unit goes to events, the flow that the
        // constructor's second pipeline reads.
        this.sink.setChatVisible(false);
        this.events.f(Unit.a);
    }
}
