/*
 * Builds and sends a chart update from a dashboard view state, as a four-argument suspend lambda
 * bound to a DashboardViewModel. invoke takes the view state and a StopKind, copies them into a
 * fresh instance with a normalised caseIndex, and runs invokeSuspend at once with Unit. Index 0
 * sends an update carrying the quick-limits calculator result, and any other index sends one with
 * no result. Neither branch suspends, so the call returns Unit directly.
 */
package app.dashboard;

import app.chart.model.Opened;
import app.chart.model.StopKind;
import app.limits.CalculatorViewModel;
import app.ui2.ChartUpdateFactory;
import kotlin.coroutines.Continuation;
import functions.QuadFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.ResultUtils;

public final class ChartUpdateContinuation extends SuspendLambda implements QuadFunction {
    public ViewState state;
    public StopKind action;
    /**
     * Only zero versus non-zero matters here: 0 selects the branch that includes the calculator
     * result.
     */
    public final int caseIndex;
    public final DashboardViewModel host;

    public ChartUpdateContinuation(DashboardViewModel host, Continuation continuation, int caseIndex) {
        super(4, continuation);
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.caseIndex;
        ViewState viewState = (ViewState) obj;
        StopKind stopKind = (StopKind) obj3;
        Continuation continuation = (Continuation) obj4;
        switch (i) {
            case 0:
                ChartUpdateContinuation chartUpdateContinuation = new ChartUpdateContinuation(host, continuation, 0);
                chartUpdateContinuation.state = viewState;
                chartUpdateContinuation.action = stopKind;
                return chartUpdateContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                // Any non-zero index is recreated as 1.
                ChartUpdateContinuation chartUpdateContinuation2 = new ChartUpdateContinuation(host, continuation, 1);
                chartUpdateContinuation2.state = viewState;
                chartUpdateContinuation2.action = stopKind;
                return chartUpdateContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        DashboardViewModel host = this.host;
        switch (i) {
            case 0:
                ViewState viewState = this.state;
                StopKind action = this.action;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // No suspension point follows this check, so the COROUTINE_SUSPENDED local goes
                // unused and the branch always ends with Unit.
                ResultUtils.throwOnFailure(obj);
                Opened opened = viewState.tradeWithActiveLimits;
                CalculatorViewModel calculatorViewModel;
                // Both the trade and the calculator must be present; if either is null, nothing is
                // sent.
                if (opened != null && (calculatorViewModel = viewState.quickLimitsEngine) != null) {
                    androidx.glance.appwidget.protobuf.g1_2.c(host.intents.chartUpdate, ChartUpdateFactory.create(opened, calculatorViewModel.getResult(), action), null, 6);
                }
                return Unit.INSTANCE;
            default:
                ViewState viewState2 = this.state;
                StopKind action2 = this.action;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                Opened opened2 = viewState2.tradeWithActiveLimits;
                // Only the trade is needed here; the result slot of the update is null.
                if (opened2 != null) {
                    androidx.glance.appwidget.protobuf.g1_2.c(host.intents.chartUpdate, ChartUpdateFactory.create(opened2, null, action2), null, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
