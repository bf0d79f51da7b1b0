package app.cabinet.application;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * State reducers for the documents screen. Kind 0 always sets the stage to Application, and kind 1
 * steps the stage one back.
 */
public final class DocumentStateCoroutine extends x70.i_2 implements e80.l {
    public ViewState state;
    public final int kind;

    public DocumentStateCoroutine(int arity, v70.a_2 continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object three) {
        int kind = this.kind;
        ViewState state = (ViewState)first;
        Unit unit = (Unit)second;
        v70.a_2 continuation = (v70.a_2)three;
        switch (kind) {
            case 0: {
                // Each call builds a fresh instance, so the state captured for this run is not
                // shared with other calls.
                DocumentStateCoroutine documentStateCoroutine = new DocumentStateCoroutine(3, continuation, 0);
                documentStateCoroutine.state = state;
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
                w70.a_2 isCoroutineSuspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(first);
                // Reapply lands on Application whatever the current stage was. Only the stage
                // argument is supplied here.
                return ViewState.copy(viewState, null, null, null, DocumentsStep.Application, 7);
            }
            default: {
                viewState = this.state;
                w70.a_2 isCoroutineSuspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(first);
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
                            // Only reachable if DocumentsStep gains a value. Such a value needs a
                            // branch here.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }

                return viewState;
            }

        }
    }
}
