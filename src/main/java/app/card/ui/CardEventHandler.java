/*
 * Handles seven kinds of card-screen intent in one class, and stateIndex picks the branch.
 * CardScreenViewModel.createBindings stores one instance per index as a TransitionBuilder
 * stateHandler: 0 for scanCard, 1 for showCommissionCoveredByCompanyMessage, 2 for changeSource, 3
 * for openProfile, 4 for verifyProfile, 5 for contactSupport and 6 for navigateBack. Each invoke
 * call builds a fresh instance with the same index and screen, bound to the caller's continuation,
 * and runs invokeSuspend at once. Every branch calls into the shared CardScreenViewModel and
 * returns Unit without suspending.
 */
package app.card.ui;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import app.sessions.DialogFactory;

import app.menu.SupportMenuItem;

import permissions.PermissionManager;

import app.permission.CameraKind;

import app.form3.InputValue;

/**
 * Arity 4 matches Function4, whose arguments are state, event, a Unit and the continuation;
 * super(4, continuation) gives SuspendLambda that arity.
 */
public final class CardEventHandler extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Branch selector read by both invoke and invokeSuspend; any value outside 0 to 5 runs the
     * branch for 6.
     */
    public final int stateIndex;
    /**
     * View model that every branch acts on; invoke passes it unchanged to the new instance.
     */
    public final CardScreenViewModel screen;

    /**
     * createBindings passes a null continuation for the instances it stores; only copies made by
     * invoke carry a real one.
     */
    public CardEventHandler(int i, CardScreenViewModel cardScreenViewModel, Continuation continuation) {
        super(4, continuation);
        this.stateIndex = i;
        this.screen = cardScreenViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // The first three arguments are cast but not passed on: p0 and p1 must be ViewState and p2
        // a Unit, or a ClassCastException is thrown before any branch runs.
        int i = this.stateIndex;
        ViewState state = (ViewState) p0;
        ViewState event = (ViewState) p1;
        Unit sideEffect = (Unit) p2;
        Continuation continuation = (Continuation) p3;
        // Each call builds a new instance bound to this continuation instead of reusing the stored
        // one; index 6 and any unknown index both reach the default case.
        switch (i) {
            case 0:
                return new CardEventHandler(0, this.screen, continuation).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new CardEventHandler(1, this.screen, continuation).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new CardEventHandler(2, this.screen, continuation).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new CardEventHandler(3, this.screen, continuation).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new CardEventHandler(4, this.screen, continuation).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new CardEventHandler(5, this.screen, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                return new CardEventHandler(6, this.screen, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.stateIndex;
        CardScreenViewModel cardScreenViewModel = this.screen;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine resumed with a failure; otherwise $result is not used.
                // Every branch begins with this step.
                ResultKt.throwOnFailure($result);
                PermissionManager permissionManager = cardScreenViewModel.permissionManager;
                CameraKind kind = CameraKind.Camera;
                // Branches on the ordinal of the camera permission check: 0 sends PairState, 1
                // requests the camera permission, 2 shows a dialog whose action is
                // ScreenLaunchAction index 0, and any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = permissionManager.checkPermission(kind).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        cardScreenViewModel.showDialog(PaymentEmptyStates.cameraPermissionDialog(new ScreenLaunchAction(cardScreenViewModel, 0)));
                    } else {
                        permissionManager.requestPermissions(Collections.singletonList(kind));
                    }
                } else {
                    cardScreenViewModel.sendIntent(PairState.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                cardScreenViewModel.showDialog(new DialogFactory(11));
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                cardScreenViewModel.sendIntent(AccessibilityCompat.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                cardScreenViewModel.sendIntent(ResponseCompanion.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                cardScreenViewModel.sendIntent(AccessibilityCallback.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // Goes through the scanner field rather than sendIntent.
                cardScreenViewModel.scanner.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // Throws NullPointerException if screen is null, before any field is touched.
                cardScreenViewModel.getClass();
                // Each of the four fields is reset to an empty InputValue through
                // CardScreenViewModel.dispatchRequest, so a field that
                // PaymentViewModel.isPaymentField accepts also replaces feature.job. clearFields
                // runs only after all four resets.
                cardScreenViewModel.dispatchRequest("number", new InputValue(""));
                cardScreenViewModel.dispatchRequest("holder", new InputValue(""));
                cardScreenViewModel.dispatchRequest("expire", new InputValue(""));
                cardScreenViewModel.dispatchRequest("cvv", new InputValue(""));
                cardScreenViewModel.clearFields();
                return Unit.INSTANCE;
        }
    }
}
