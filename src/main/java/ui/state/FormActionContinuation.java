/*
 * Four-argument suspend lambda whose actionIndex picks the side effect to run on a form view
 * model. Index 0 sends to the upload store's collector job. Index 1 shows an acceptance-sent
 * snackbar, sends to the repository's stepFive and finishes. Index 2 opens the support menu item,
 * and index 3 or any other index only finishes. No branch calls suspending code, so each returns
 * Unit directly.
 */
package ui.state;

import app.compose.functions.QuadFunction;
import app.coroutine.core.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.singletons.CoroutineSingletons;
import app.feedback2.SnackbarContent;
import app.menu.SupportMenuItem;
import app.result.ResultUtils;
import app.ui2.ActionSender;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import kotlin.Unit;

public final class FormActionContinuation extends SuspendLambda implements QuadFunction {
    public final int actionIndex;
    public final FormViewModel host;

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.actionIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the resume value is a failure result, so no side
                // effect runs after a failed resumption.
                ResultUtils.throwOnFailure(obj);
                ActionSender.send(this.host.store.collectorJob, null, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                this.host.showSnackbar(new SnackbarContent(
                        StatusFilters.singleFilter(R.string.acceptanceSent),
                        null, null, 62
                ));
                ActionSender.send(this.host.repository.stepFive, null, 3);
                // finish runs last, after the snackbar is shown and the event is sent.
                this.host.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                this.host.router.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                this.host.finish();
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(
            Object p, Object p1, Object p2, Object p3
    ) {
        ViewState state = (ViewState) p;
        ViewState newState = (ViewState) p1;
        Unit unit = (Unit) p2;
        Continuation continuation = (Continuation) p3;
        // The two states and the Unit are not read. Each call builds a fresh instance with the
        // caller's continuation and the same index, then runs its body at once with Unit.
        switch (actionIndex) {
            case 0:
                return new FormActionContinuation(host, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new FormActionContinuation(host, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new FormActionContinuation(host, continuation, 2).invokeSuspend(Unit.INSTANCE);
            default:
                return new FormActionContinuation(host, continuation, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * super receives 4 as the arity, which matches the four arguments that invoke takes.
     */
    public FormActionContinuation(FormViewModel formViewModel, Continuation continuation, int index) {
        super(4, continuation);
        this.actionIndex = index;
        this.host = formViewModel;
    }
}
