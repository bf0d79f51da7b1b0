/*
 * Three-parameter suspend lambda that puts ChartData into a TradeFormState. invoke takes the state
 * and chart data, builds a fresh instance of the same variant with both captured, and runs
 * invokeSuspend at once. Variant 0 returns copy$default of the state with the chart data as its
 * seventh argument. Any other variant returns copy$default of the state with a new volume state,
 * made by TradeVolumeState.copy$default with the chart data as its second value argument. Nothing
 * suspends, so invoke returns the new state directly.
 */
package app.trade.ui2;

import app.common.model.ChartData;
import app.trading.ui.TradeVolumeState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposableContent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import results.ResultUtils;

public final class TradeStateUpdater extends SuspendLambda implements ComposableContent {
    /**
     * State and chart data captured by invoke and read by invokeSuspend.
     */
    public TradeFormState state;
    public ChartData scope;
    public final int variant;

    public TradeStateUpdater(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        TradeFormState tradeFormState = (TradeFormState) obj;
        ChartData chartData = (ChartData) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (variant) {
            case 0:
                TradeStateUpdater tradeStateUpdater = new TradeStateUpdater(3, continuation, 0);
                tradeStateUpdater.state = tradeFormState;
                tradeStateUpdater.scope = chartData;
                return tradeStateUpdater.invokeSuspend(Unit.INSTANCE);
            default:
                TradeStateUpdater tradeStateUpdater2 = new TradeStateUpdater(3, continuation, 1);
                tradeStateUpdater2.state = tradeFormState;
                tradeStateUpdater2.scope = chartData;
                return tradeStateUpdater2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                TradeFormState tradeFormState = this.state;
                ChartData chartData = this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.check(obj);
                return TradeFormState.copy$default(tradeFormState, null, null, null, null, null, null, chartData, null, false, false, null, 15871);
            default:
                TradeFormState tradeFormState2 = this.state;
                ChartData chartData2 = this.scope;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.check(obj);
                // The volume state is derived from the incoming state's own volumeState, so the
                // other fields kept there follow the current form.
                return TradeFormState.copy$default(tradeFormState2, null, null, null, null, null, TradeVolumeState.copy$default(tradeFormState2.volumeState, 0, chartData2, null, null, null, null, 253), null, null, false, false, null, 16127);
        }
    }
}
