/*
 * Runs one of three suspending side effects on a CalendarModel, chosen by caseIndex. invoke takes
 * an old state, a new state, a Unit value and a completion. It builds a fresh instance with the
 * same model and index and runs that instance's body at once. Each body checks the resume result
 * and then acts on the model without reading either view state. Case 0 disposes the model, case 1
 * sends through the user list loader, and any other index sends on the dependencies' sender and
 * then switches the stored auth provider.
 */
package app.calendar2;

import app.ui2.ActionSender;
import kw.AuthProvider;
import kotlin.Unit;
import r70.ResultUtils;
import e80.QuadFunction;
import ld0.ListLoader;
import ld0.LoadMode;

public final class ActionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements QuadFunction {
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    /**
     * The model every body acts on; invoke copies it into each new instance.
     */
    public final CalendarModel this$0;

    public ActionContinuation(CalendarModel calendarModel, kotlin.coroutines.Continuation continuation, int caseIndex) {
        // Arity 4 matches invoke's four parameters: two states, the value and the completion.
        super(4, continuation);
        this.caseIndex = caseIndex;
        this.this$0 = calendarModel;
    }

    @Override
    public final Object invoke(Object oldState, Object newState, Object value, Object completion) {
        int i = this.caseIndex;
        ViewState viewState = (ViewState) oldState;
        ViewState viewState2 = (ViewState) newState;
        Unit unit = (Unit) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        // Each call gets its own instance, so nothing carries over between runs; index 2 and any
        // unlisted index share the default branch.
        switch (i) {
            case 0:
                return new ActionContinuation(this.this$0, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ActionContinuation(this.this$0, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new ActionContinuation(this.this$0, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        CalendarModel calendarModel = this.this$0;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value, so the side effect runs only on a successful
                // start.
                ResultUtils.throwOnFailure(result);
                calendarModel.dispose();
                return Unit.INSTANCE;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                ListLoader listLoader = calendarModel.userState.listLoader;
                LoadMode loadMode = LoadMode.SkipNew;
                // Sends on the user state's list loader with a null payload.
                ActionSender.send$default(listLoader, null, 1);
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // The send happens before the provider is changed, so the change is only made
                // after the send call returns.
                ActionSender.send$default(calendarModel.dependencies.sender, null, 3);
                calendarModel.preferences.setProvider(AuthProvider.NewYear);
                return Unit.INSTANCE;
        }
    }
}
