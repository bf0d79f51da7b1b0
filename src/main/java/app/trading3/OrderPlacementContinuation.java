/*
 * Resets the trade form in a ViewState when an InstrumentUi arrives, with kind 0 setting up a buy
 * order and any other kind a sell order. Like the other suspend lambdas here, invoke copies itself
 * with the same view model and kind, stores the state and the instrument, and runs invokeSuspend
 * at once. The new state takes the instrument and the side into its TradedInstrument and resets
 * the volume fields from the instrument's lot limits. It also asks the view model's feedSource for
 * two CalculatorViewModel objects, take profit first and then stop loss, both tied to the view
 * model's scope.
 */
package app.trading3;

import app.chart.model.OrderSide;
import app.chart.model.OrderSnapshot;
import app.chart.model.StopKind;
import app.chartui.InstrumentUi;
import app.limits.CalculatorViewModel;
import app.limits.LimitsConfigParams;
import app.common.util.NumericFieldKt;
import app.trading.ui.TradeVolumeState;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import r70.p_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OrderPlacementContinuation extends SuspendLambda implements l {
    /**
     * 0 builds a buying setup; every other value builds a selling one.
     */
    public final int kind;
    /**
     * Supplies feedSource and scope for the calculators, and is passed on to each copy that invoke
     * makes.
     */
    public final TradeViewModel viewModel;
    public ViewState state;
    public InstrumentUi instrument;

    public OrderPlacementContinuation(TradeViewModel tradeViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.viewModel = tradeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        ViewState viewState = (ViewState) obj;
        InstrumentUi instrumentUi = (InstrumentUi) obj2;
        Continuation continuation = (Continuation) obj3;
        TradeViewModel tradeViewModel = this.viewModel;
        switch (i) {
            case 0:
                OrderPlacementContinuation orderPlacementContinuation = new OrderPlacementContinuation(tradeViewModel, continuation, 0);
                orderPlacementContinuation.state = viewState;
                orderPlacementContinuation.instrument = instrumentUi;
                return orderPlacementContinuation.invokeSuspend(Unit.a);
            default:
                OrderPlacementContinuation orderPlacementContinuation2 = new OrderPlacementContinuation(tradeViewModel, continuation, 1);
                orderPlacementContinuation2.state = viewState;
                orderPlacementContinuation2.instrument = instrumentUi;
                return orderPlacementContinuation2.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Only kind 0 reads orderSide, because the sell branch names OrderSide.Selling directly,
        // so a change to the side logic has to touch both branches.
        OrderSide orderSide = OrderSide.Buying;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.kind;
        TradeViewModel tradeViewModel = this.viewModel;
        switch (i) {
            case 0:
                ViewState viewState = this.state;
                InstrumentUi instrumentUi = this.instrument;
                p_2.a(object);
                TradedInstrument updatedInstrument = TradedInstrument.copy$default(viewState.tradedInstrument, instrumentUi, null, orderSide, null, 46);
                TradeVolumeState tradeVolumeState = viewState.volumeState;
                // Example: an instrument with lotMin 0.01 starts the volume field and both
                // calculators at the text form of 0.01, uses lotMax and lotMin as bounds, and
                // scales the step with TradeScreenKt.scaleAmounts. feedSource is invoked twice on
                // every call, once per stop kind. The trailing constants are copy$default masks
                // and must follow any change to which arguments are set.
                return ViewState.copy$default(viewState, null, null, null, null, true, false, null, null, null, null, false, updatedInstrument, false, TradeVolumeState.copy$default(tradeVolumeState, 0, NumericFieldKt.toTextFieldValue(instrumentUi.lotMin), instrumentUi.lotMax, instrumentUi.lotMin, TradeScreenKt.scaleAmounts(instrumentUi.lotStep), null, 225), (CalculatorViewModel) tradeViewModel.feedSource.invoke(new LimitsConfigParams(StopKind.TakeProfit, null, instrumentUi.symbol, false, orderSide, OrderSnapshot.Trade, NumericFieldKt.toTextFieldValue(instrumentUi.lotMin), null, null, null, null, tradeViewModel.scope)), (CalculatorViewModel) tradeViewModel.feedSource.invoke(new LimitsConfigParams(StopKind.StopLoss, null, instrumentUi.symbol, false, orderSide, OrderSnapshot.Trade, NumericFieldKt.toTextFieldValue(instrumentUi.lotMin), null, null, null, null, tradeViewModel.scope)), 98047);
            default:
                ViewState viewState2 = this.state;
                InstrumentUi instrumentUi2 = this.instrument;
                p_2.a(object);
                TradedInstrument updatedInstrument2 = TradedInstrument.copy$default(viewState2.tradedInstrument, instrumentUi2, null, OrderSide.Selling, null, 46);
                TradeVolumeState tradeVolumeState2 = viewState2.volumeState;
                // Mirrors the kind 0 branch field for field, with OrderSide.Selling in place of
                // Buying in the TradedInstrument and in both LimitsConfigParams.
                return ViewState.copy$default(viewState2, null, null, null, null, true, false, null, null, null, null, false, updatedInstrument2, false, TradeVolumeState.copy$default(tradeVolumeState2, 0, NumericFieldKt.toTextFieldValue(instrumentUi2.lotMin), instrumentUi2.lotMax, instrumentUi2.lotMin, TradeScreenKt.scaleAmounts(instrumentUi2.lotStep), null, 225), (CalculatorViewModel) tradeViewModel.feedSource.invoke(new LimitsConfigParams(StopKind.TakeProfit, null, instrumentUi2.symbol, false, OrderSide.Selling, OrderSnapshot.Trade, NumericFieldKt.toTextFieldValue(instrumentUi2.lotMin), null, null, null, null, tradeViewModel.scope)), (CalculatorViewModel) tradeViewModel.feedSource.invoke(new LimitsConfigParams(StopKind.StopLoss, null, instrumentUi2.symbol, false, OrderSide.Selling, OrderSnapshot.Trade, NumericFieldKt.toTextFieldValue(instrumentUi2.lotMin), null, null, null, null, tradeViewModel.scope)), 98047);
        }
    }
}
