/*
 * Four-parameter suspend lambda that turns a TradeFormState into an action on a TradeViewModel.
 * invoke keeps only the second state argument, builds a fresh instance of the same variant and
 * runs invokeSuspend at once. Variant 0 starts a top-up for the state's account through the
 * portfolio emitter. Any other variant builds trade parameters from the state and the view model's
 * current take-profit and stop-loss orders, then hands them on with the market-data instrument.
 * Neither branch suspends, so invoke returns Unit.
 */
package app.trade.ui2;

import androidx.glance.appwidget.protobuf.g1_2;
import app.account.ui2.AccountInteraction;
import app.account5.Account2;
import app.account5.TopUpAction;
import app.chart.model.CreateTradeParams;
import app.util3.TradeParamsBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.QuadFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import results.ResultUtils;

public final class TradeEventCollector extends SuspendLambda implements QuadFunction {
    public TradeFormState state;
    public final int variant;
    public final TradeViewModel viewModel;

    public TradeEventCollector(int variant, TradeViewModel tradeViewModel, Continuation continuation) {
        super(4, continuation);
        this.variant = variant;
        this.viewModel = tradeViewModel;
    }

    /**
     * The first state and the Unit argument are cast but not used. Only obj2 reaches
     * invokeSuspend.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int variant = this.variant;
        TradeFormState tradeFormState = (TradeFormState) obj;
        TradeFormState tradeFormState2 = (TradeFormState) obj2;
        Unit unit = (Unit) obj3;
        Continuation continuation = (Continuation) obj4;
        switch (variant) {
            case 0:
                TradeEventCollector tradeEventCollector = new TradeEventCollector(0, this.viewModel, continuation);
                tradeEventCollector.state = tradeFormState2;
                return tradeEventCollector.invokeSuspend(Unit.INSTANCE);
            default:
                TradeEventCollector tradeEventCollector2 = new TradeEventCollector(1, this.viewModel, continuation);
                tradeEventCollector2.state = tradeFormState2;
                return tradeEventCollector2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                TradeFormState tradeFormState = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.check(obj);
                // A null account yields no AccountInteraction, so nothing is emitted.
                Account2 account2 = tradeFormState.account;
                AccountInteraction accountInteraction = account2 != null ? new AccountInteraction(account2, TopUpAction.INSTANCE) : null;
                if (accountInteraction != null) {
                    this.viewModel.portfolio.emit(accountInteraction);
                }
                return Unit.INSTANCE;
            default:
                TradeFormState tradeFormState2 = this.state;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.check(obj);
                // The build result is null when the state and orders do not yield trade
                // parameters; in that case nothing is passed to g1_2.c.
                CreateTradeParams build = TradeParamsBuilder.build(tradeFormState2, this.viewModel.takeProfitOrder.current(), this.viewModel.stopLossOrder.current());
                if (build != null) {
                    g1_2.c(this.viewModel.marketData.instrument, build, null, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
