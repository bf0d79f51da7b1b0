/*
 * A four-argument suspend lambda that takes two ViewState values and an InstrumentUi, wraps the
 * instrument's symbol in a new Symbol and passes it to the view model's selectedSymbol through
 * p(null, …). invoke keeps only the instrument and the view model: it drops both ViewState
 * arguments and runs invokeSuspend at once on a fresh instance with the same kind. Kind 0 and
 * every other kind run the same code, so kind does not change the outcome, and the result is Unit.
 */
package app.trading3;

import app.chartui.InstrumentUi;
import cache.model.Symbol;
import kotlin.Unit;
import r70.p_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ShowMessageContinuation extends SuspendLambda implements m_2 {
    public final int kind;
    public final TradeViewModel viewModel;
    /**
     * Set by invoke before invokeSuspend reads it; a null here fails with NullPointerException at
     * the symbol access.
     */
    public InstrumentUi instrument;

    public ShowMessageContinuation(TradeViewModel tradeViewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.kind = i;
        this.viewModel = tradeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        InstrumentUi instrumentUi = (InstrumentUi) obj3;
        Continuation continuation = (Continuation) obj4;
        TradeViewModel tradeViewModel = this.viewModel;
        switch (i) {
            case 0:
                ShowMessageContinuation showMessageContinuation = new ShowMessageContinuation(tradeViewModel, continuation, 0);
                showMessageContinuation.instrument = instrumentUi;
                return showMessageContinuation.invokeSuspend(Unit.a);
            default:
                ShowMessageContinuation showMessageContinuation2 = new ShowMessageContinuation(tradeViewModel, continuation, 1);
                showMessageContinuation2.instrument = instrumentUi;
                return showMessageContinuation2.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.kind;
        TradeViewModel tradeViewModel = this.viewModel;
        switch (i) {
            case 0:
                InstrumentUi instrumentUi = this.instrument;
                p_2.a(object);
                // Builds a new Symbol object on every call from the symbol of the instrument that
                // was passed in.
                tradeViewModel.selectedSymbol.p(null, new Symbol(instrumentUi.symbol));
                return Unit.a;
            default:
                InstrumentUi instrumentUi2 = this.instrument;
                p_2.a(object);
                tradeViewModel.selectedSymbol.p(null, new Symbol(instrumentUi2.symbol));
                return Unit.a;
        }
    }
}
