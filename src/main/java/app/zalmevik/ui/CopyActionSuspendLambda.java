/*
 * Packages two coroutine actions for a ZalmeVikFeature as a four-argument suspend function. invoke
 * builds a fresh instance that carries the caller's continuation and the same selector, then runs
 * invokeSuspend on it at once with Unit as the resumed result.
 */
package app.zalmevik.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import w20.AnalyticsEvents;

/**
 * Two four-argument suspend actions bound to a ZalmeVikFeature. Selector 0 reloads the feature;
 * any other value tracks the copy-trade analytics event. The first three arguments are never read.
 */
public final class CopyActionSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Chooses the action and is copied into each fresh instance made by invoke.
     */
    public final int switching_field;
    public final ZalmeVikFeature $this_copyAction;

    public CopyActionSuspendLambda(ZalmeVikFeature zalmeVikFeature, Continuation continuation, int i) {
        super(4, continuation);
        this.switching_field = i;
        this.$this_copyAction = zalmeVikFeature;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only the fourth argument is used, as the continuation for the fresh instance; a
        // non-Continuation there throws ClassCastException.
        Continuation continuation = (Continuation) obj4;
        switch (this.switching_field) {
            case 0:
                return new CopyActionSuspendLambda(this.$this_copyAction, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                // Any selector other than 0 becomes 1 in the copy.
                return new CopyActionSuspendLambda(this.$this_copyAction, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Neither branch suspends, so this marker is never returned and the result is
                // always Unit.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if the resumed value is a failed Result; the Unit passed by invoke
                // goes through.
                ResultKt.throwOnFailure(obj);
                this.$this_copyAction.reload();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$this_copyAction.analytics.track(AnalyticsEvents.COPY_TRADE);
                return Unit.INSTANCE;
        }
    }
}
