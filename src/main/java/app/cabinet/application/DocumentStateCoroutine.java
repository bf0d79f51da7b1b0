/*
 * A three-argument suspend reducer that turns the current ViewState and a Unit trigger into the
 * next ViewState without ever suspending. Kind 0 jumps to the Application stage and backs the
 * reapply handler in DocumentsViewModel. Any other kind steps back one stage and backs the
 * navigate-back handler. invoke builds a fresh instance, copies the incoming state into it and
 * runs invokeSuspend at once.
 */
package app.cabinet.application;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class DocumentStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Written by invoke on the fresh instance just before invokeSuspend reads it; it stays null on
     * the instance registered in a StateHolder.
     */
    public ViewState state;
    /**
     * 0 means jump to Application; every other value means step back.
     */
    public final int kind;

    public DocumentStateCoroutine(int arity, kotlin.coroutines.Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object three) {
        int kind = this.kind;
        ViewState state = (ViewState)first;
        Unit unit = (Unit)second;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)three;
        switch (kind) {
            case 0: {
                // A new instance per call keeps the registered reducer's state field untouched;
                // the Unit argument is not read.
                DocumentStateCoroutine documentStateCoroutine = new DocumentStateCoroutine(3, continuation, 0);
                documentStateCoroutine.state = state;
                // invokeSuspend returns the new ViewState itself, never the suspension marker, so
                // the caller gets the result synchronously.
                return documentStateCoroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                DocumentStateCoroutine documentStateCoroutine = new DocumentStateCoroutine(3, continuation, 1);
                documentStateCoroutine.state = state;
                return documentStateCoroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object first) {
        DocumentsStep documentsStep;
        ViewState viewState;
        switch (this.kind) {
            case 0: {
                viewState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons isCoroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if the resume value carries a failure; invoke always passes
                // Unit.INSTANCE here.
                kotlin.ResultKt.throwOnFailure(first);
                // Example: from Status or from UploadDocuments alike, the result's stage is
                // Application; the null arguments are passed through to copy as given.
                return ViewState.copy(viewState, null, null, null, DocumentsStep.Application, 7);
            }
            default: {
                viewState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons isCoroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(first);
                // Example: UploadDocuments becomes Application, and a second back press turns
                // Application into Status.
                documentsStep = viewState.stage;
                // Steps back one stage; Status (or no stage) stays as it is.
                if (documentsStep != null) {
                    switch (documentsStep) {
                        case UploadDocuments: {
                            viewState = ViewState.copy(viewState, null, null, null, DocumentsStep.Application, 7);
                            break;
                        }
                        case Application: {
                            viewState = ViewState.copy(viewState, null, null, null, DocumentsStep.Status, 7);
                            break;
                        }
                        case Status: {
                            break;
                        }
                        default: {
                            // Reached only if DocumentsStep gains a constant that is not handled
                            // above.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }

                return viewState;
            }

        }
    }
}
