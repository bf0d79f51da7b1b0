/*
 * Two suspend handlers for PortfolioViewModel build a level update from the current ViewState and
 * a StopKind and pass it to the repository's effects. invoke casts its first argument to ViewState
 * and its third to StopKind, ignores the second, and runs a fresh instance with the fourth as
 * completion. Variant 0 needs both the trade with active limits and the quick limits engine and
 * uses the engine's result. Any other variant needs only the trade and passes null in that slot.
 * When a required part is null, nothing is sent and Unit is still returned.
 */
package app.compose4;

import androidx.glance.appwidget.protobuf.g1_2;
import app.chart.model.Position;
import app.chart.model.StopKind;
import app.limits.CalculatorViewModel;
import app.ui2.LevelUpdateFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class QuickLimitLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * State and level kind come from invoke's first and third arguments and are set on the new
     * instance before it runs.
     */
    public ViewState state;
    public StopKind levelType;
    /**
     * 0 selects the branch that uses the engine result; any other value selects the branch passing
     * null, which invoke recreates as 1.
     */
    public final int variant;
    public final PortfolioViewModel presenter;

    public QuickLimitLambda(PortfolioViewModel portfolioViewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.variant = i;
        this.presenter = portfolioViewModel;
    }

    /**
     * A mismatched argument type throws ClassCastException before any instance is built.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ViewState p = (ViewState) p1;
        StopKind levelType = (StopKind) p3;
        Continuation completion = (Continuation) p4;
        switch (this.variant) {
            case 0:
                QuickLimitLambda quickLimitLambda = new QuickLimitLambda(this.presenter, completion, 0);
                quickLimitLambda.state = p;
                quickLimitLambda.levelType = levelType;
                return quickLimitLambda.invokeSuspend(Unit.INSTANCE);
            default:
                QuickLimitLambda quickLimitLambda2 = new QuickLimitLambda(this.presenter, completion, 1);
                quickLimitLambda2.state = p;
                quickLimitLambda2.levelType = levelType;
                return quickLimitLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons;
        switch (this.variant) {
            case 0:
                ViewState viewState = this.state;
                StopKind stopKind = this.levelType;
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                Position tradeParams = viewState.tradeWithActiveLimits;
                // Without a trade that has active limits, neither branch sends anything.
                if (tradeParams != null) {
                    CalculatorViewModel vm = viewState.quickLimitsEngine;
                    // A trade alone is not enough here; the engine must also be present.
                    if (vm != null) {
                        // The update combines the trade, the engine's current result and the level
                        // kind.
                        g1_2.c(this.presenter.repository.effects, LevelUpdateFactory.create(tradeParams, vm.getResult(), stopKind), null, 6);
                    }
                }
                break;
            default:
                ViewState viewState2 = this.state;
                StopKind stopKind2 = this.levelType;
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                Position tradeParams2 = viewState2.tradeWithActiveLimits;
                if (tradeParams2 != null) {
                    // Same update, but with null where variant 0 passes the engine result, so no
                    // engine is required.
                    g1_2.c(this.presenter.repository.effects, LevelUpdateFactory.create(tradeParams2, null, stopKind2), null, 6);
                }
                break;
        }
        // Both branches end here; nothing suspends, so the caller always gets Unit.
        return Unit.INSTANCE;
    }
}
