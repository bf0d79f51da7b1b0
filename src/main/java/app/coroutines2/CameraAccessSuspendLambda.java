/*
 * Runs one of two short suspend actions on a WalletViewModel, chosen by mode: mode 0 sends
 * SupportMenuItem.INSTANCE to the view model's dataSource, and any other mode checks camera
 * permission. invoke ignores its first three arguments, builds a fresh instance with the same view
 * model and mode plus the given continuation, and runs its body at once. Neither branch suspends,
 * so each returns Unit.a directly.
 */
package app.coroutines2;

import java.util.Collections;

import app.card.ui.PaymentEmptyStates;
import app.menu.SupportMenuItem;
import app.permission.CameraKind;

import functions.QuadFunction;

import kotlinx.coroutines.flow.MutableStateFlow;

import permissions.PermissionManager;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class CameraAccessSuspendLambda extends SuspendLambda implements QuadFunction {
    public final int mode;
    public final WalletViewModel viewModel;

    public CameraAccessSuspendLambda(WalletViewModel walletViewModel, Continuation continuation, int mode) {
        // Arity 4 matches the four arguments of invoke, the last of which is the continuation.
        super(4, continuation);
        this.mode = mode;
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invoke(Object previous, Object current, Object unitArg, Object continuationArg) {
        switch (this.mode) {
            case 0:
                return new CameraAccessSuspendLambda(this.viewModel, (Continuation) continuationArg, 0).invokeSuspend(Unit.a);
            default:
                return new CameraAccessSuspendLambda(this.viewModel, (Continuation) continuationArg, 1).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                // A failed result passed in is rethrown before any work is done.
                ResultUtils.throwOnFailure(obj);
                this.viewModel.dataSource.send(SupportMenuItem.INSTANCE);
                return Unit.a;
            default:
                ResultUtils.throwOnFailure(obj);
                PermissionManager permissionManager = this.viewModel.permissionManager;
                CameraKind camera = CameraKind.Camera;
                // The branch is picked by the ordinal of the returned status: 1 asks again for the
                // camera, 2 shows a dialog, and any value above 2 ends in
                // NoWhenBranchMatchedException.
                int ordinal = permissionManager.checkPermission(camera).ordinal();
                if (ordinal == 0) {
                    // Permission already granted
                    MutableStateFlow cameraGranted = this.viewModel.cameraGranted;
                    Boolean granted = Boolean.TRUE;
                    cameraGranted.update(null, granted);
                    this.viewModel.sendEvent(CardStatus.INSTANCE);
                } else if (ordinal == 1) {
                    permissionManager.requestPermissions(Collections.singletonList(camera));
                } else if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // The dialog's callback is a ViewModelActions in mode 1, which launches a
                    // CardLoadContinuation with mode 2 on the view model's scope.
                    this.viewModel.showDialog(PaymentEmptyStates.cameraPermissionDialog(new ViewModelActions(this.viewModel, 1)));
                }
                return Unit.a;
        }
    }
}
