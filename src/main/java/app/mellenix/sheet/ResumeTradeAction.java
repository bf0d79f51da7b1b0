/*
 * Side-effect action that TradeViewModel attaches to the top-up and navigate-back intents. invoke
 * builds a fresh instance with the same view model and variant around the given continuation and
 * runs it immediately. Variant 0 reports a TopUpEvent to the view model's analytics; variant 1
 * calls close on the view model. Both return Unit without suspending.
 */
package app.mellenix.sheet;

import app.analytics.TopUpEvent;

import kotlin.Unit;

public final class ResumeTradeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    // 0: top-up, 1: navigate back
    public final int variant;
    public final TradeViewModel viewModel;

    public ResumeTradeAction(TradeViewModel tradeViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(4, continuation);
        this.variant = i;
        this.viewModel = tradeViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                // Only the fourth argument, the continuation, is used; whatever the first three
                // carry is dropped.
                return new ResumeTradeAction(this.viewModel, (kotlin.coroutines.Continuation) p3, 0).invokeSuspend(Unit.a);
            default:
                return new ResumeTradeAction(this.viewModel, (kotlin.coroutines.Continuation) p3, 1).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Any failure in the resumed value has already been rethrown, so tracking happens
                // only on a normal resume.
                this.viewModel.analytics.track(TopUpEvent.INSTANCE);
                return Unit.a;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.close();
                return Unit.a;
        }
    }
}
