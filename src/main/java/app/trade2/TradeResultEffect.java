/*
 * Effect lambda for trade panel actions on a TradeScreen. Modes 0 and 1 build a buy or sell order
 * from the current state and pass it on together with the repository's account state. Mode 2
 * toggles the instrument's favorite flag through the repository dispatcher. invoke takes the state
 * from its second argument and the continuation from its fourth, ignores the others, and runs a
 * fresh instance at once.
 */
package app.trade2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import androidx.glance.appwidget.protobuf.g1_2;
import app.chart.model.CreateTradeParams;
import app.chart.model.InstrumentDetails2;
import app.chart.model.OrderSide;
import app.favorites.ToggleInstrumentFavorite;
import app.ui2.DumpKt;

public final class TradeResultEffect extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int mode;
    public final TradeScreen presenter;
    /**
     * invoke sets this before invokeSuspend runs; every branch reads it, and an instance made by
     * the constructor alone has it null.
     */
    public TradePanelState state;

    public TradeResultEffect(int mode, TradeScreen presenter, Continuation continuation) {
        super(4, continuation);
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean isFavorite;
        String symbolOriginal;
        switch (this.mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CreateTradeParams it = this.presenter.createOrder(this.state, OrderSide.Buying);
                // When createOrder returns null nothing is sent, and the effect still completes
                // with Unit.
                if (it != null) {
                    g1_2.c(this.presenter.repository.accountState, it, null, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CreateTradeParams it2 = this.presenter.createOrder(this.state, OrderSide.Selling);
                if (it2 != null) {
                    // Sell follows the buy path with the Selling side; a null order is skipped the
                    // same way.
                    g1_2.c(this.presenter.repository.accountState, it2, null, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                TradePanelState currentState = this.state;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                InstrumentDetails2 instrumentDetails = currentState.instrumentDetails;
                if (instrumentDetails != null) {
                    isFavorite = instrumentDetails.isFavorite;
                } else {
                    // Missing details count as not favorite.
                    isFavorite = false;
                }
                if (instrumentDetails != null) {
                    symbolOriginal = instrumentDetails.symbolOriginal;
                } else {
                    symbolOriginal = null;
                }
                // Without details there is no symbol, so no toggle is dispatched. The flag sent is
                // the negation of the current one: a favorite instrument sends false and a
                // non-favorite sends true.
                if (symbolOriginal != null) {
                    DumpKt.dispatch$default(this.presenter.repository.dispatcher, new ToggleInstrumentFavorite(symbolOriginal), !isFavorite, null, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.mode) {
            case 0: {
                TradeResultEffect effect = new TradeResultEffect(0, this.presenter, (Continuation) p4);
                // The first and third arguments go unused; only the state and the continuation
                // matter.
                effect.state = (TradePanelState) p2;
                return effect.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                TradeResultEffect effect2 = new TradeResultEffect(1, this.presenter, (Continuation) p4);
                effect2.state = (TradePanelState) p2;
                return effect2.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                TradeResultEffect effect3 = new TradeResultEffect(2, this.presenter, (Continuation) p4);
                effect3.state = (TradePanelState) p2;
                return effect3.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
