/*
 * Suspending handler for close intents: kind 0 handles a full close and kind 1 a partial close.
 * invoke receives the previous state, the current state, the intent value and a continuation. It
 * builds a new instance of the same kind holding the current state and runs invokeSuspend on it.
 * If the state's availability blocks trading, invokeSuspend sends a trading-error effect.
 * Otherwise kind 0 launches the repository's close command for the whole trade, and kind 1
 * launches the update command with the entered volume. Neither branch suspends.
 */
package app.trade.close;

import androidx.glance.appwidget.protobuf.g1_2;

import app.chart.model.Opened;
import app.chart.model.OrderSide;
import app.chart.model.OrderSnapshot;
import app.chart.model.TrailingStop;
import app.chart.model.UpdateTradeParams;
import app.chart.model.UpdateTrailingStopParams;
import app.common.util.NumericFieldKt;
import app.compose.content.QuadFunction;
import app.coroutines.SuspendContinuation;
import app.coroutines.intrinsics.SuspendState;
import app.coroutines.lambda.SuspendingLambda;
import app.result.ResultUtils;
import app.screen.ScreenLoader;
import app.trading.ui.TradingErrors;
import app.ui2.PriceFormatter;
import cache.model.AccountId;

import java.math.BigDecimal;

import kotlin.Unit;

public final class CloseTradeCoroutine extends SuspendingLambda implements QuadFunction {
    public final int kind;
    /**
     * Filled in on the per-call copy made by invoke before invokeSuspend reads it; the instance
     * registered by the view model does not set it.
     */
    public CloseVolumeViewState tradeState;
    public final TradeCloseViewModel viewModel;

    public CloseTradeCoroutine(TradeCloseViewModel tradeCloseViewModel, SuspendContinuation continuation, int i) {
        super(4, continuation);
        this.kind = i;
        this.viewModel = tradeCloseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                CloseVolumeViewState closeVolumeViewState = (CloseVolumeViewState) obj;
                CloseVolumeViewState closeVolumeViewState2 = (CloseVolumeViewState) obj2;
                Unit unit = (Unit) obj3;
                SuspendContinuation continuation = (SuspendContinuation) obj4;
                // A new instance per intent keeps each call's state apart from the registered
                // template and from other calls.
                CloseTradeCoroutine closeTradeCoroutine = new CloseTradeCoroutine(this.viewModel, continuation, 0);
                closeTradeCoroutine.tradeState = closeVolumeViewState2;
                // The body is started with Unit as its resume value, which throwOnFailure lets
                // through.
                return closeTradeCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                CloseVolumeViewState closeVolumeViewState3 = (CloseVolumeViewState) obj;
                CloseVolumeViewState closeVolumeViewState4 = (CloseVolumeViewState) obj2;
                Unit unit2 = (Unit) obj3;
                SuspendContinuation continuation2 = (SuspendContinuation) obj4;
                CloseTradeCoroutine closeTradeCoroutine2 = new CloseTradeCoroutine(this.viewModel, continuation2, 1);
                closeTradeCoroutine2.tradeState = closeVolumeViewState4;
                return closeTradeCoroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CloseVolumeViewState closeVolumeViewState = this.tradeState;
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // A failure result passed in as obj is rethrown here, before any effect is sent or
                // command is launched.
                ResultUtils.throwOnFailure(obj);
                TradeCloseViewModel tradeCloseViewModel = this.viewModel;
                if (closeVolumeViewState.tradingAvailability.blocksTrading()) {
                    tradeCloseViewModel.sendEffect(TradingErrors.placeholder);
                } else {
                    // Close parameters are derived from the whole trade, so the volume typed into
                    // the field plays no part in a full close.
                    g1_2.c(tradeCloseViewModel.repository.closeTradeCommand, PriceFormatter.toCloseParams(tradeCloseViewModel.trade), null, 6);
                }
                return Unit.INSTANCE;
            default:
                CloseVolumeViewState closeVolumeViewState2 = this.tradeState;
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TradeCloseViewModel tradeCloseViewModel2 = this.viewModel;
                if (closeVolumeViewState2.tradingAvailability.blocksTrading()) {
                    tradeCloseViewModel2.sendEffect(TradingErrors.placeholder);
                } else {
                    ScreenLoader screenLoader = tradeCloseViewModel2.repository.updateTradeCommand;
                    Opened opened2 = tradeCloseViewModel2.trade;
                    // The entered text is parsed to a decimal. Together with the trade's account,
                    // order number as text, open price, direction, stop loss and take profit, it
                    // forms the update request.
                    BigDecimal parseDecimalOrZero = NumericFieldKt.parseDecimalOrZero(closeVolumeViewState2.volume);
                    AccountId accountId = opened2.accountId;
                    String valueOf = String.valueOf(opened2.order);
                    OrderSnapshot orderSnapshot = OrderSnapshot.Trade;
                    BigDecimal bigDecimal = opened2.openPrice;
                    OrderSide orderSide = opened2.direction;
                    BigDecimal bigDecimal2 = opened2.stopLoss;
                    BigDecimal bigDecimal3 = opened2.takeProfit;
                    TrailingStop trailingStop = opened2.trailingStop;
                    // Trailing-stop parameters are built from the trade's points and extreme only
                    // when the trade has a trailing stop; otherwise null is passed.
                    g1_2.c(screenLoader, new UpdateTradeParams(accountId, valueOf, parseDecimalOrZero, bigDecimal, orderSide, orderSnapshot, bigDecimal2, bigDecimal3, trailingStop != null ? new UpdateTrailingStopParams(opened2.accountId, opened2.order, trailingStop.points, trailingStop.extreme) : null), null, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
