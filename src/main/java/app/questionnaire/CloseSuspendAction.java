/*
 * Suspend handler for three intents of QuestionnaireViewModel: kind 0 for resend, kind 1 for
 * contact support and kind 2 for close. invoke uses only its continuation argument. It builds a
 * fresh instance bound to that continuation, with the same view model and kind, and runs
 * invokeSuspend on it with Unit. invokeSuspend then performs the single side effect that kind
 * selects.
 */
package app.questionnaire;

import app.menu.SupportMenuItem;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CloseSuspendAction extends SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final QuestionnaireViewModel viewModel;

    public CloseSuspendAction(QuestionnaireViewModel questionnaireViewModel, Continuation continuation, int kind) {
        super(4, continuation);
        this.kind = kind;
        this.viewModel = questionnaireViewModel;
    }

    @Override
    public final Object invoke(final Object oldState, final Object newState, final Object unit, final Object callback) {
        // Kinds 0 and 1 keep their value, and every other kind is rebuilt as kind 2, the
        // exit-dialog branch.
        switch (kind) {
            case 0:
                final Continuation continuation = (Continuation) callback;
                return new CloseSuspendAction(viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                final Continuation continuation2 = (Continuation) callback;
                return new CloseSuspendAction(viewModel, continuation2, 1).invokeSuspend(Unit.INSTANCE);
        }

        final Continuation continuation3 = (Continuation) callback;
        return new CloseSuspendAction(viewModel, continuation3, 2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // throwOnFailure rethrows when obj carries a failure, so none of the branches acts
                // on a failed resumption.
                ResultKt.throwOnFailure(obj);
                this.viewModel.refreshState();
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                // Contact support is reached by sending the support menu item to the navigator,
                // not by a dedicated screen call.
                this.viewModel.navigator.onItemClick(SupportMenuItem.INSTANCE);
                return unit2;
            default:
                ResultKt.throwOnFailure(obj);
                // The dialog's action is a CloseAction of kind 1, which sets the host loading and
                // then closes the screen.
                this.viewModel.showDialog(QuestionnaireDialogs.createExitDialog(new CloseAction(this.viewModel, 1)));
                return Unit.INSTANCE;
        }
    }
}
