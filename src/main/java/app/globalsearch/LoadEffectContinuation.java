/*
 * Holds two four-argument suspend effects on a TradeViewModel, picked by $r8$classId. Id 0 closes
 * the view model, and any other id clears the repository's selections. invoke ignores its first
 * three arguments and takes the continuation from the fourth. It then builds a fresh instance with
 * the same id and receiver and runs its body at once, so the instance stored in a transition acts
 * as a factory.
 */
package app.globalsearch;

import kotlin.coroutines.Continuation;

import functions.QuadFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import results.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadEffectContinuation extends SuspendLambda implements QuadFunction {
    public final int $r8$classId;
    public final TradeViewModel receiver;

    @Override
    public final Object invoke(Object p2, Object p3, Object p4, Object p5) {
        int i = this.$r8$classId;
        Continuation continuation = (Continuation) p5;
        switch (i) {
            case 0:
                return new LoadEffectContinuation(this.receiver, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new LoadEffectContinuation(this.receiver, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    public LoadEffectContinuation(TradeViewModel tradeViewModel, Continuation continuation, int classId) {
        // Arity 4 matches the four arguments that invoke receives.
        super(4, continuation);
        this.$r8$classId = classId;
        this.receiver = tradeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.$r8$classId;
        Object obj = this.receiver;
        switch (i) {
            // The body has no suspension point: it runs straight through and returns Unit.
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                TradeViewModel tradeViewModel = (TradeViewModel) obj;
                tradeViewModel.close();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                TradeViewModel tradeViewModel2 = (TradeViewModel) obj;
                // Used as the effect of the clear transition in TradeViewModel.graph.
                tradeViewModel2.repository.clearSelections();
                return Unit.INSTANCE;
        }
    }
}
