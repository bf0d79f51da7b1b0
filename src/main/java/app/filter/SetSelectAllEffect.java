/*
 * Reducer for the two priority intents of ScreenModule. Given a FilterViewState, it returns a copy
 * whose filter has its first field set to true (variant 0) or false (any other variant), with
 * every other field unchanged. invoke makes a fresh instance, stores the state in it and runs
 * invokeSuspend straight away.
 */
package app.filter;

import app.dashboard.model.CalendarFilter;

import e80.Function3;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetSelectAllEffect extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the fresh instance before invokeSuspend reads it.
     */
    public FilterViewState state;
    public final int variant;

    public SetSelectAllEffect(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        FilterViewState state = (FilterViewState)p1;
        Continuation continuation = (Continuation)p3;
        // Only p1 (the state) and p3 (the continuation) are used; p2 is ignored by both variants.
        switch (variant) {
            case 0: {
                SetSelectAllEffect result = new SetSelectAllEffect(3, continuation, 0);
                result.state = state;
                return result.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SetSelectAllEffect result = new SetSelectAllEffect(3, continuation, 1);
                result.state = state;
                return result.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        switch (variant) {
            case 0: {
                FilterViewState result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if resumeValue is a failed Result; invoke always passes Unit, so
                // nothing is thrown on that path.
                ResultKt.throwOnFailure(resumeValue);
                FilterViewState result1 = this.state;

                // Mask 2 (binary 10) leaves the second argument at the filter's current value, so
                // only the first field becomes true.
                CalendarFilter newFilter = CalendarFilter.copy(result1.filter, true, null, 2);

                // Mask 27 is binary 11011: bit value 4, the third argument, is clear, so only
                // newFilter replaces a field and the other four fields are kept from result1.
                result = FilterViewState.copy(
                        result1, null, null,
                        newFilter, false, false, 27
                );

                return result;
            }
            default: {
                FilterViewState result3;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(resumeValue);
                FilterViewState result2 = this.state;

                // The same as variant 0, except that the first filter field is set to false.
                CalendarFilter newFilter = CalendarFilter.copy(result2.filter, false, null, 2);

                result3 = FilterViewState.copy(
                        result2, null, null,
                        newFilter, false, false, 27
                );

                return result3;
            }
        }
    }
}
