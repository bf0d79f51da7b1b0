/*
 * Suspend actions for two TransferIntents holders: variant 0 opens the support entry through
 * navigator.onItemClick(SupportMenuItem.INSTANCE), and any other variant calls close() on the view
 * model. TransferViewModel.createMachine attaches variant 0 to the contactSupport holder and
 * variant 1 to the navigateBack holder. invoke receives two TransferViewState values, a Unit and a
 * Continuation. It builds a fresh instance with the same variant and view model and runs its
 * invokeSuspend at once.
 */
package app.state7;

import app.menu.SupportMenuItem;
import kotlin.Unit;

public final class NavigationEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int $r8$classId;
    public final TransferViewModel viewModel;

    public NavigationEffectLambda(int i, TransferViewModel transferViewModel, kotlin.coroutines.Continuation continuation) {
        // Arity is fixed at 4 to match Function4: two states, a Unit and the continuation.
        super(4, continuation);
        this.$r8$classId = i;
        this.viewModel = transferViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.$r8$classId;
        TransferViewState transferViewState = (TransferViewState) obj;
        TransferViewState transferViewState2 = (TransferViewState) obj2;
        Unit unit = (Unit) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        switch (i) {
            case 0:
                return new NavigationEffectLambda(0, this.viewModel, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                return new NavigationEffectLambda(1, this.viewModel, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        TransferViewModel transferViewModel = this.viewModel;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Neither branch suspends. On the path from invoke, obj is Unit.INSTANCE, so
                // throwOnFailure passes.
                kotlin.ResultKt.throwOnFailure(obj);
                transferViewModel.navigator.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                transferViewModel.close();
                return Unit.INSTANCE;
        }
    }
}
