/*
 * One suspend handler class serves two SignalsTabFeature intents, chosen by caseIndex. invoke
 * ignores its first three arguments, builds a fresh instance with the same feature, the same index
 * and the continuation from p4, and runs it immediately. Index 0 calls feature.init(), and every
 * other index dispatches CardStatus.INSTANCE.
 */
package app.signals;

import kotlin.Unit;

public final class IntentHandlerLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {

    // 0 handles navigateBack, 1 handles openFilter
    public final int caseIndex;
    public final SignalsTabFeature feature;

    public IntentHandlerLambda(SignalsTabFeature feature, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(4, completion);
        this.caseIndex = caseIndex;
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.caseIndex) {
            case 0:
                // A new instance is needed on each call because the stored instance was built with
                // a null continuation.
                return new IntentHandlerLambda(this.feature, (kotlin.coroutines.Continuation) p4, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new IntentHandlerLambda(this.feature, (kotlin.coroutines.Continuation) p4, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (this.caseIndex) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the incoming result carries a failure, it is rethrown before init runs.
                kotlin.ResultKt.throwOnFailure(o);
                this.feature.init();
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Same failure check as case 0, this time before dispatching.
                kotlin.ResultKt.throwOnFailure(o);
                this.feature.dispatch(CardStatus.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
