/*
 * Two suspend handlers for PortfolioViewModel open a limits calculator for a position and put it
 * into a copy of the ViewState. invoke casts its first argument to ViewState and its second to
 * Position, then runs a fresh instance with the third as completion. Each variant builds
 * LimitsConfigParams from the position and passes them to presenter.userPrefs, which returns a
 * CalculatorViewModel. The result is the state copy carrying the position and that calculator.
 * Variant 0 uses StopKind.StopLoss with the open price, and the other variant uses
 * StopKind.TakeProfit with the position's stop loss.
 */
package app.compose4;

import app.chart.model.Position;
import app.chart.model.StopKind;
import app.chart.model.TradeOrder;
import app.common.util.NumericFieldKt;
import app.limits.CalculatorViewModel;
import app.limits.LimitsConfigParams;
import java.math.BigDecimal;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class TradeLevelUpdateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * State and position come from invoke's first two arguments and are set on the new instance
     * before invokeSuspend reads them.
     */
    public ViewState state;
    public Position tradeParams;
    /**
     * 0 builds a StopLoss calculator and any other value a TakeProfit one; invoke recreates the
     * latter as 1.
     */
    public final int variant;
    public final PortfolioViewModel presenter;

    public TradeLevelUpdateLambda(PortfolioViewModel portfolioViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.presenter = portfolioViewModel;
    }

    /**
     * The new instance runs, not this one, so the template's state and position fields stay unset.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ViewState p = (ViewState) p1;
        Position position = (Position) p2;
        Continuation completion = (Continuation) p3;
        switch (this.variant) {
            case 0:
                TradeLevelUpdateLambda tradeLevelUpdateLambda = new TradeLevelUpdateLambda(this.presenter, completion, 0);
                tradeLevelUpdateLambda.state = p;
                tradeLevelUpdateLambda.tradeParams = position;
                return tradeLevelUpdateLambda.invokeSuspend(Unit.INSTANCE);
            default:
                TradeLevelUpdateLambda tradeLevelUpdateLambda2 = new TradeLevelUpdateLambda(this.presenter, completion, 1);
                tradeLevelUpdateLambda2.state = p;
                tradeLevelUpdateLambda2.tradeParams = position;
                return tradeLevelUpdateLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons;
        switch (this.variant) {
            case 0:
                ViewState viewState = this.state;
                Position position = this.tradeParams;
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // A null open price becomes a null field rather than a text field value.
                BigDecimal openPrice = position.openPrice();
                // Comment, side, kind, account and order number come from the position, with
                // quantity and commission converted to text field values; the presenter's scope is
                // passed last.
                Object obj2 = this.presenter.userPrefs.invoke(new LimitsConfigParams(StopKind.StopLoss, openPrice != null ? NumericFieldKt.toTextFieldValue(openPrice) : null, position.comment(), true, position.side(), position.kind(), NumericFieldKt.toTextFieldValue(position.quantity()), position.accountId(), null, new TradeOrder(position.orderNumber()), NumericFieldKt.toTextFieldValue(position.commission()), this.presenter.scope));
                // Returns the new state, a copy of the old one carrying this position and the new
                // calculator; if userPrefs returns anything other than a CalculatorViewModel, the
                // cast throws.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, position, null, null, null, null, (CalculatorViewModel) obj2, false, null, null, null, false, false, null, null, null, null, null, -2162689, 1);
            default:
                ViewState viewState2 = this.state;
                Position position2 = this.tradeParams;
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // The TakeProfit calculator takes its price from the position's stop loss, or null
                // if there is none.
                BigDecimal stopLoss = position2.stopLoss();
                Object obj3 = this.presenter.userPrefs.invoke(new LimitsConfigParams(StopKind.TakeProfit, stopLoss != null ? NumericFieldKt.toTextFieldValue(stopLoss) : null, position2.comment(), true, position2.side(), position2.kind(), NumericFieldKt.toTextFieldValue(position2.quantity()), position2.accountId(), null, new TradeOrder(position2.orderNumber()), NumericFieldKt.toTextFieldValue(position2.commission()), this.presenter.scope));
                // Same copy as variant 0, now holding the TakeProfit calculator.
                return ViewState.copy$default(viewState2, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, position2, null, null, null, null, (CalculatorViewModel) obj3, false, null, null, null, false, false, null, null, null, null, null, -2162689, 1);
        }
    }
}
