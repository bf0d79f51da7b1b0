/*
 * Reducer that turns a Throwable into a new CalendarViewState. invoke builds a fresh instance with
 * the same mode, stores the state and error on it and runs invokeSuspend at once, so each call
 * works on its own copy of the two fields. Mode 0 puts a UiMessage with the error title and
 * message into the state; any other mode puts only the error title into a different field.
 */
package app.events;

import app.error.presentation.ErrorStateMapper;
import app.menu.UiMessage;

import kotlin.Unit;

import r70.p_2;

import resource2.StrRes;
import resource2.UiText;

public final class ErrorHandlingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public CalendarViewState screenState;
    public Throwable error;
    public final int mode;

    public ErrorHandlingCoroutine(int arity, kotlin.coroutines.Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object state, Object throwable, Object continuation) {
        int mode = this.mode;
        CalendarViewState calendarViewState = (CalendarViewState) state;
        Throwable cause = (Throwable) throwable;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;

        switch(mode) {

            case 0: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine(0x3, completion, 0);
                coroutine.screenState = calendarViewState;
                coroutine.error = cause;

                return coroutine.invokeSuspend(Unit.a);
            }

            default: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine(0x3, completion, 1);
                coroutine.screenState = calendarViewState;
                coroutine.error = cause;

                return coroutine.invokeSuspend(Unit.a);
            }

        }

    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Neither branch suspends, so the caller always gets the copied CalendarViewState back
        // directly.
        switch(this.mode) {

            case 0: {
                CalendarViewState screenState = this.screenState;
                Throwable error = this.error;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(result);
                UiText errorTitle = ErrorStateMapper.getErrorTitle(error);
                String message = error.getMessage();
                // A throwable with no message gives a null description, so the UiMessage carries
                // only the title.
                StrRes description = message != null ? new StrRes(message) : null;
                // 59 is binary 111011, leaving only bit 2 clear, which lines up with the third
                // value after screenState, the new UiMessage.
                CalendarViewState newState = CalendarViewState.copy(screenState, null, null, new UiMessage(errorTitle, description, null, null, 28), false, null, false, 59);
                return newState;
            }

            default: {
                CalendarViewState screenState = this.screenState;
                Throwable error = this.error;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons1 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(result);
                // 47 is binary 101111, leaving only bit 4 clear, which lines up with the error
                // title passed fifth after screenState.
                CalendarViewState newerState = CalendarViewState.copy(screenState, null, null, null, false, ErrorStateMapper.getErrorTitle(error), false, 47);
                return newerState;
            }

        }

    }

}
