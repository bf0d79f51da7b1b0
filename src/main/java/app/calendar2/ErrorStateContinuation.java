/*
 * Turns a Throwable into an error entry on a ViewState in one of two ways, chosen by caseIndex.
 * invoke stores the state and the error on a fresh instance and runs its body at once. The body
 * returns a copy of the state made by copy$default, with one error argument filled in. Case 0
 * builds a MessageError from the mapped error title and the throwable's own message. Any other
 * index maps the throwable to an error state and builds a TitledError from that state's message
 * title and description.
 */
package app.calendar2;

import kotlin.Unit;
import app.form2.SerializerProvider;
import r70.ResultUtils;
import e80.ComposableContent;
import app.menu.UiMessage;
import app.error.presentation.ErrorStateMapper;
import app.error.presentation.ErrorToNullMapper;

public final class ErrorStateContinuation extends x70.i_2 implements ComposableContent {
    /**
     * Receiver state and error are set by invoke just before invokeSuspend reads them, and stay
     * null on an instance that has not gone through invoke.
     */
    public ViewState state;
    public Throwable error;
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;

    public ErrorStateContinuation(int arity, v70.a_2 continuation, int caseIndex) {
        // Arity 3 matches invoke's receiver, value and completion.
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object completion) {
        int i = this.caseIndex;
        ViewState viewState = (ViewState) receiver;
        Throwable throwable = (Throwable) value;
        v70.a_2 continuation = (v70.a_2) completion;
        switch (i) {
            case 0:
                ErrorStateContinuation errorStateContinuation = new ErrorStateContinuation(3, continuation, 0);
                errorStateContinuation.state = viewState;
                errorStateContinuation.error = throwable;
                return errorStateContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                ErrorStateContinuation errorStateContinuation2 = new ErrorStateContinuation(3, continuation, 1);
                errorStateContinuation2.state = viewState;
                errorStateContinuation2.error = throwable;
                return errorStateContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        ViewState viewState = this.state;
        switch (i) {
            case 0:
                Throwable throwable = this.error;
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // getMessage may return null for a throwable without a message; that null goes
                // into the MessageError as is.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, new MessageError(ErrorStateMapper.getErrorTitle(throwable), throwable.getMessage()), null, null, null, false, null, 32511);
            default:
                Throwable throwable2 = this.error;
                w70.a_2 coroutineSingletons2 = w70.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Only the message of the mapped error state is used; the SerializerProvider and
                // ErrorToNullMapper are passed straight to the mapper.
                UiMessage uiMessage = ErrorStateMapper.toErrorState(throwable2, new SerializerProvider(17), ErrorToNullMapper.instance).message;
                return ViewState.copy$default(viewState, null, null, null, null, null, null, new TitledError(uiMessage.title, uiMessage.description), null, null, null, null, false, null, 32639);
        }
    }
}
