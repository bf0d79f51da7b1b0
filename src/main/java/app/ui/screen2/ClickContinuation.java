/*
 * Runs one of two click actions against a ScreenViewModel, chosen by kind: kind 0 calls the view
 * model's j method, kind 1 passes dependencies.actionFlow to ad.p1_2.b. ScreenViewModel wires kind
 * 0 to its navigateBack flow and kind 1 to its loadNextPage flow.
 */
package app.ui.screen2;

import kotlin.Unit;

public final class ClickContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int clickKind;
    public final ScreenViewModel clickViewModel;

    public ClickContinuation(ScreenViewModel viewModel, kotlin.coroutines.Continuation completion, int kind) {
        super(4, completion);
        this.clickViewModel = viewModel;
        this.clickKind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.clickKind) {
            case 0: {
                ClickContinuation continuation = new ClickContinuation(this.clickViewModel, (kotlin.coroutines.Continuation) p3, 0);
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ClickContinuation continuation = new ClickContinuation(this.clickViewModel, (kotlin.coroutines.Continuation) p3, 1);
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.clickKind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                this.clickViewModel.j();
                break;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                ad.p1_2.b(this.clickViewModel.dependencies.actionFlow, null, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
