/*
 * Suspend handler for two notification intents, chosen by mode. Mode 0 closes the view model, and
 * any other mode re-checks the notifications permission through the view model's
 * PermissionChecker. invoke ignores its three value arguments, builds a fresh instance with the
 * same mode bound to the given continuation, and runs it at once with Unit. Neither branch
 * suspends, so each run returns Unit directly.
 */
package app.cabinet.ui2;

import app.permission.CameraKind;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class IntentCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public final int mode;
    public final NotificationsViewModel viewModel;

    public IntentCoroutine(NotificationsViewModel notificationsViewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.mode = i;
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Continuation continuation = (Continuation) obj4;
        switch (this.mode) {
            case 0:
                return new IntentCoroutine(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new IntentCoroutine(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        switch(this.mode) {
            case 0:
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any side effect
                // runs.
                ResultKt.throwOnFailure(obj);
                this.viewModel.close();
                return Unit.INSTANCE;
            default:
                final CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.viewModel.permissions.check(CameraKind.Notifications);
                return Unit.INSTANCE;
        }
    }
}
