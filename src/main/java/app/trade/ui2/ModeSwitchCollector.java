/*
 * Four-parameter suspend lambda that resets or refreshes a TradeViewModel's take-profit and
 * stop-loss orders for a chart. invoke builds a fresh instance of the same variant, stores the
 * third argument as the ChartData, and runs invokeSuspend at once. Variant 0 clears both orders
 * for that chart data, and any other variant updates both. Neither branch suspends, so invoke
 * returns Unit.
 */
package app.trade.ui2;

import app.common.model.ChartData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.QuadFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import results.ResultUtils;

public final class ModeSwitchCollector extends SuspendLambda implements QuadFunction {
    /**
     * Chart data captured by invoke and read by invokeSuspend.
     */
    public ChartData scope;
    public final int variant;
    public final TradeViewModel viewModel;

    public ModeSwitchCollector(int variant, TradeViewModel tradeViewModel, Continuation continuation) {
        super(4, continuation);
        this.variant = variant;
        this.viewModel = tradeViewModel;
    }

    /**
     * The first two arguments are ignored, and the fourth is the continuation for the new
     * instance. A non-zero variant other than 1 is passed on as 1.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                ModeSwitchCollector modeSwitchCollector = new ModeSwitchCollector(0, this.viewModel, (Continuation) obj4);
                modeSwitchCollector.scope = (ChartData) obj3;
                return modeSwitchCollector.invokeSuspend(Unit.INSTANCE);
            default:
                ModeSwitchCollector modeSwitchCollector2 = new ModeSwitchCollector(1, this.viewModel, (Continuation) obj4);
                modeSwitchCollector2.scope = (ChartData) obj3;
                return modeSwitchCollector2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ChartData chartData = this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.check(obj);
                this.viewModel.takeProfitOrder.clear(chartData);
                this.viewModel.stopLossOrder.clear(chartData);
                return Unit.INSTANCE;
            default:
                ChartData chartData2 = this.scope;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.check(obj);
                this.viewModel.takeProfitOrder.update(chartData2);
                this.viewModel.stopLossOrder.update(chartData2);
                return Unit.INSTANCE;
        }
    }
}
