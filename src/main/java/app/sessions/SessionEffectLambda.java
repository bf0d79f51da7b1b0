/*
 * Runs the suspend side effects of SessionViewModel's intents, chosen by kind. Each invoke builds
 * a fresh instance bound to the given continuation and runs invokeSuspend at once; the bodies
 * contain no suspending call. Kind 0 posts SessionComposables.sessionSpec, kind 1 sends on
 * deps.stepEleven, and any other kind calls exit.
 */
package app.sessions;

import app.ui2.ActionSender;

import kotlin.Unit;

public final class SessionEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final SessionViewModel viewModel;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Only the fourth argument, the continuation, is read; the first three are ignored.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
        switch (this.kind) {
            case 0:
                return new SessionEffectLambda(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SessionEffectLambda(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new SessionEffectLambda(this.viewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    public SessionEffectLambda(SessionViewModel sessionViewModel, kotlin.coroutines.Continuation p_4, int kind) {
        // The arity 4 matches Function4.
        super(4, p_4);
        this.kind = kind;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Kind 0 is the requestAllSessionsDeletion side effect, kind 1 the
        // confirmAllSessionsDeletion one, and kind 2 the navigateBack one.
        switch (this.kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // This rethrows if $result carries a failure, before any effect runs.
                kotlin.ResultKt.throwOnFailure($result);
                this.viewModel.postEffect(SessionComposables.sessionSpec);
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons obj_2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                ActionSender.send(this.viewModel.deps.stepEleven, null, 3);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons obj_3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                this.viewModel.exit();
                return Unit.INSTANCE;
            }
        }
    }
}
