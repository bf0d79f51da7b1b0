/*
 * Runs the side effects of two DeleteAccountPresenter transitions as a suspend lambda. Each invoke
 * builds a fresh instance bound to the caller's continuation and runs its body once with Unit. The
 * body never suspends and never reads the state arguments. The variant fixed at construction picks
 * the effect: 0 calls navigateBack, and any other value opens a confirmation dialog built from
 * string resources.
 */
package app.accountdeletion;

import app.coroutine.ViewModel;
import app.feedback2.ConfirmContent;
import app.form.ProviderFactory;

import com.litefinance.cabinet.R;

import kotlin.coroutines.Continuation;

import functions.QuadFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import resource.StringResource;

import resource2.Res;

import stdlib.ResultUtils;

/* Variant 0 navigates back; any other variant asks to confirm the deletion request. */
public final class DeleteAccountRequestCoroutine extends SuspendLambda implements QuadFunction {
    public final int variant;
    public final DeleteAccountPresenter presenter;

    /**
     * Arity 4 matches the four arguments of invoke: state, previous state, a Unit value and the
     * continuation.
     */
    public DeleteAccountRequestCoroutine(DeleteAccountPresenter presenter, Continuation continuation, int variant) {
        super(4, continuation);
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object state, Object previousState, Object unitArg, Object continuationArg) {
        // The states are cast but unused. Only the variant and the continuation carry into the new
        // instance, and any variant other than 0 becomes 1.
        int variant = this.variant;
        DeleteAccountViewState deleteAccountViewState = (DeleteAccountViewState) state;
        DeleteAccountViewState previousViewState = (DeleteAccountViewState) previousState;
        Unit unit = (Unit) unitArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0:
                return new DeleteAccountRequestCoroutine(this.presenter, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new DeleteAccountRequestCoroutine(this.presenter, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        ViewModel viewModel = this.presenter;
        switch (variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure result, so the effect runs only when
                // the coroutine starts normally.
                ResultUtils.throwOnFailure(obj);
                viewModel.navigateBack();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // The confirm callback is a ProviderFactory holding the presenter, and it becomes
                // the dialog's confirm action.
                ProviderFactory onConfirm = new ProviderFactory(16, viewModel);
                StringResource stringResource = Res.stringResource(R.string.deleteAccount_requestOnDelete_alertTitle);
                StringResource stringResource2 = Res.stringResource(R.string.deleteAccount_requestOnDelete_alertDescription);
                StringResource stringResource3 = Res.stringResource(R.string.send);
                StringResource stringResource4 = Res.stringResource(R.string.cancel_verb);
                // ConfirmContent gets the title, then the description, then the cancel label
                // before the send label, then the callback. Keep this order when editing.
                viewModel.showConfirmation(new ConfirmContent(stringResource, stringResource2, stringResource4, stringResource3, onConfirm, 140));
                return Unit.INSTANCE;
            }
        }
    }
}
