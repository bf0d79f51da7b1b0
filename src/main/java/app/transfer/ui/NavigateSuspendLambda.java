/*
 * Suspend step run for TransferViewModel events that carry no payload. invoke ignores the two
 * ViewStates and the Unit value, builds a new instance of the same kind and runs its body at once
 * with Unit. Kind 0 opens SupportScreen through the form provider, and any other kind closes the
 * view model. Neither branch suspends, and both return Unit.
 */
package app.transfer.ui;

import support.SupportScreen;

import kotlin.Unit;

public final class NavigateSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final TransferViewModel presenter;

    public NavigateSuspendLambda(int kind, kotlin.coroutines.Continuation continuation, TransferViewModel presenter) {
        super(4, continuation);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        Unit unit = (Unit) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        switch (kind) {
            case 0:
                // A new instance is made for each event; the current one only acts as a factory
                // holding kind and presenter.
                return new NavigateSuspendLambda(0, continuation, this.presenter).invokeSuspend(Unit.INSTANCE);
            default:
                return new NavigateSuspendLambda(1, continuation, this.presenter).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        TransferViewModel transferViewModel = this.presenter;
        switch (kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed Result; with the Unit passed by invoke, this does nothing.
                kotlin.ResultKt.throwOnFailure(obj);
                transferViewModel.formProvider.open(SupportScreen.INSTANCE);
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                transferViewModel.close();
                return Unit.INSTANCE;
        }
    }
}
