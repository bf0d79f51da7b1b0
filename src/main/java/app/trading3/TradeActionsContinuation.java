/*
 * A four-argument suspend lambda whose kind picks one of three actions on the view model; both
 * ViewState arguments and the Unit are ignored. invoke builds a fresh instance with the same view
 * model and a kind of 0, 1 or 2, then runs invokeSuspend at once and returns Unit.
 */
package app.trading3;

import app.events.ScreenEvent;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import r70.p_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TradeActionsContinuation extends SuspendLambda implements m_2 {
    public final int kind;
    public final TradeViewModel viewModel;

    public TradeActionsContinuation(TradeViewModel tradeViewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.kind = i;
        this.viewModel = tradeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        Unit unit = (Unit) obj3;
        Continuation continuation = (Continuation) obj4;
        TradeViewModel tradeViewModel = this.viewModel;
        switch (i) {
            case 0:
                return new TradeActionsContinuation(tradeViewModel, continuation, 0).invokeSuspend(Unit.a);
            case 1:
                return new TradeActionsContinuation(tradeViewModel, continuation, 1).invokeSuspend(Unit.a);
            // Every kind above 1 becomes 2 here. For example, kind 5 leads to a copy with kind 2,
            // and that copy sends ScreenEvent.DEFAULT.
            default:
                return new TradeActionsContinuation(tradeViewModel, continuation, 2).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.kind;
        TradeViewModel tradeViewModel = this.viewModel;
        // Kind 0 calls selectedSymbol.o(null), kind 1 calls refresh(), and any other kind hands
        // ScreenEvent.DEFAULT to events.c.
        switch (i) {
            case 0:
                p_2.a(object);
                tradeViewModel.selectedSymbol.o(null);
                return Unit.a;
            case 1:
                p_2.a(object);
                tradeViewModel.refresh();
                return Unit.a;
            default:
                p_2.a(object);
                tradeViewModel.events.c(ScreenEvent.DEFAULT);
                return Unit.a;
        }
    }
}
