/*
 * Wires flows together when constructed: it combines the chart repository's change flow, builds a
 * state flow on the settings dispatcher, combines the user flow with the latest order flow,
 * exposes the settings' update flow and starts a job with launch.
 */
package app.viewmodel;

import app.actions.CombineLambdas;
import app.actions.TransformedFlow;

import app.auth.remote.FlowCombiner;

import app.base.ComponentInfo;

import app.chart.ChartStateRepository;

import app.combine.FlowLambda;

import app.coroutines.UserRepository;

import app.flowutil.FlowUtilsKt;

import app.lambdas.FlowLambdas;
import app.lambdas.LaunchLambdas;

import app.trading.TradingSettings;

import app.coroutine.state.b0_2;

import jb0.i_2;
import jb0.u_2;

import kb0.j_2;

public final class TradeViewModel extends ComponentInfo {
    public final ld0.i_2 job;
    public final TradingSettings settings;
    public final TransformedFlow stateFlow;
    public final FlowCombiner changedFlow;
    public final FlowCombiner userFlow;
    public final i_2 updates;

    public TradeViewModel(ChartStateRepository changedRepository, TradingSettings settings, UserRepository userRepository, b0_2 coroutineScope) {
        super(coroutineScope);
        // Assigned first because the flows below read its dispatcher, orderFlow and updatesFlow
        // through this.settings.
        this.settings = settings;
        j_2 dispatcher = settings.dispatcher;
        i_2 flow2 = changedRepository.changedFlow;
        this.changedFlow = new FlowCombiner(dispatcher, flow2, new FlowLambda(3, null, 1), 1);
        this.stateFlow = new TransformedFlow(this.settings.dispatcher, 10);
        FlowCombiner flowCombiner = new FlowCombiner(FlowUtilsKt.transformFlow(userRepository.userFlow(), new FlowLambdas(2, null, 27)), FlowUtilsKt.transformLatest(this.settings.orderFlow, new FlowLambdas(2, null, 28)), new CombineLambdas(3, null, 24), 1);
        this.userFlow = flowCombiner;
        this.updates = u_2.p(this.settings.updatesFlow);
        // Launched last, so the block, which is handed this, sees every other field already set.
        this.job = launch(this, new LaunchLambdas(this, null, 22));
    }
}
