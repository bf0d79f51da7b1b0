/*
 * A three-argument suspend lambda that takes the current TradeViewState and an opened trade, and
 * returns a new state with a limits calculator for the trade. Kind 0 sets up the take profit and
 * any other kind the stop loss. invoke makes a fresh instance for the same view model, stores the
 * state and trade on it, and runs invokeSuspend at once. The body has no suspension point, so the
 * returned value is the new state. Both branches build LimitsConfigParams from the trade's fields
 * and pass them to viewModel.marketDataSource to obtain the CalculatorViewModel.
 */
package app.trade.view;

import app.chart.model.Opened;
import app.chart.model.OrderSide;
import app.chart.model.OrderSnapshot;
import app.chart.model.StopKind;
import app.chart.model.TradeOrder;
import app.common.util.NumericFieldKt;
import app.compose.util.ComposeUtils;
import app.limits.CalculatorViewModel;
import app.limits.LimitsConfigParams;

import cache.model.AccountId;

import functions.ComposableContent;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import text.EditableText;

public final class ConfigureProtectionLambda extends SuspendLambda implements ComposableContent {
    public final TradingStopsViewModel viewModel;
    /**
     * state and intent are set only on the per-call copies made by invoke; on the instance that
     * invoke is called on, both stay null.
     */
    public TradeViewState state;
    public Opened intent;
    public final int kind;

    public ConfigureProtectionLambda(TradingStopsViewModel tradingStopsViewModel, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = tradingStopsViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        TradeViewState tradeViewState = (TradeViewState) p1;
        Opened trade = (Opened) p2;
        Continuation continuation = (Continuation) p3;
        switch (kind) {
            case 0: {
                ConfigureProtectionLambda lambda = new ConfigureProtectionLambda(this.viewModel, continuation, 0);
                lambda.state = tradeViewState;
                lambda.intent = trade;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Any kind other than 0 produces a copy of kind 1, so the stop-loss branch runs.
                ConfigureProtectionLambda lambda = new ConfigureProtectionLambda(this.viewModel, continuation, 1);
                lambda.state = tradeViewState;
                lambda.intent = trade;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                // Rethrows if the resumed result is a failure; when reached through invoke, the
                // result is Unit and this passes.
                ResultKt.throwOnFailure(obj);
                BigDecimal takeProfitSnapshot = intent.takeProfit;
                // Null when the trade has no take profit; otherwise the value is converted to
                // editable text for the calculator's field.
                EditableText textFieldValue = takeProfitSnapshot != null ? NumericFieldKt.toTextFieldValue(takeProfitSnapshot) : null;
                String symbol = intent.symbol;
                OrderSide direction = intent.direction;
                OrderSnapshot requestKind = ComposeUtils.toRequestKind(intent);
                EditableText textFieldValue2 = NumericFieldKt.toTextFieldValue(intent.volume);
                AccountId accountId = intent.accountId;
                TradeOrder tradeOrder = new TradeOrder(intent.order);
                EditableText textFieldValue3 = NumericFieldKt.toTextFieldValue(intent.openPrice);
                // Arguments in order: stop kind, initial value, symbol, true, direction, request
                // kind, volume text, account, null, order, open price text and the view model's
                // scope.
                CalculatorViewModel calculatorViewModel = (CalculatorViewModel) viewModel.marketDataSource.invoke(new LimitsConfigParams(StopKind.TakeProfit, textFieldValue, symbol, true, direction, requestKind, textFieldValue2, accountId, null, tradeOrder, textFieldValue3, viewModel.scope));
                // Returns a copy of state that carries this trade and the new calculator; the
                // stop-loss branch makes the identical call.
                return TradeViewState.copy$default(state, null, false, null, intent, calculatorViewModel, null, null, 207);
            }
            default: {
                ResultKt.throwOnFailure(obj);
                BigDecimal stopLossSnapshot = intent.stopLoss;
                // Null when the trade has no stop loss; otherwise the value is converted to
                // editable text.
                EditableText textFieldValue = stopLossSnapshot != null ? NumericFieldKt.toTextFieldValue(stopLossSnapshot) : null;
                String symbol = intent.symbol;
                OrderSide direction = intent.direction;
                OrderSnapshot requestKind = ComposeUtils.toRequestKind(intent);
                EditableText textFieldValue2 = NumericFieldKt.toTextFieldValue(intent.volume);
                AccountId accountId = intent.accountId;
                TradeOrder tradeOrder = new TradeOrder(intent.order);
                EditableText textFieldValue3 = NumericFieldKt.toTextFieldValue(intent.openPrice);
                // Same as the take-profit branch except the StopKind and the initial field value,
                // taken from the stop loss.
                CalculatorViewModel calculatorViewModel = (CalculatorViewModel) viewModel.marketDataSource.invoke(new LimitsConfigParams(StopKind.StopLoss, textFieldValue, symbol, true, direction, requestKind, textFieldValue2, accountId, null, tradeOrder, textFieldValue3, viewModel.scope));
                return TradeViewState.copy$default(state, null, false, null, intent, calculatorViewModel, null, null, 207);
            }
        }
    }
}
