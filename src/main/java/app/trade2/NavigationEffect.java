/*
 * Suspend lambda run as an effect on a TradeScreen: mode 0 navigates back, and any other mode
 * dispatches OpenInstrument for the screen's symbol. invoke uses only its fourth argument, as the
 * continuation, and creates a fresh instance that runs at once and returns Unit.
 */
package app.trade2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class NavigationEffect extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int mode;
    public final TradeScreen presenter;

    public NavigationEffect(int mode, TradeScreen presenter, Continuation continuation) {
        // Arity 4 matches the four arguments of invoke.
        super(4, continuation);
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                this.presenter.navigateBack();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TradeScreen tradeScreen = this.presenter;
                // The symbol is read from the screen when the effect runs, so the event carries
                // whatever symbol the screen holds at that moment.
                tradeScreen.dispatch(new OpenInstrument(tradeScreen.symbol));
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.mode) {
            case 0: {
                // The first three arguments are ignored; neither branch reads any state.
                NavigationEffect effect = new NavigationEffect(0, this.presenter, (Continuation) p4);
                return effect.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                NavigationEffect effect2 = new NavigationEffect(1, this.presenter, (Continuation) p4);
                return effect2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
