/*
 * Continuation that holds the suspended state of CalendarRepository.loadCalendarFilters. Resuming
 * stores the incoming result and calls loadCalendarFilters again, with this object as the
 * continuation.
 */
package app.dashboard.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineE extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarRepository processor;

    public StateMachineE(final CalendarRepository repository, final Continuation continuation) {
        super(continuation);
        this.processor = repository;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // If loadCalendarFilters suspends again, the suspension marker is returned here instead of
        // a value.
        final Object value = this.processor.loadCalendarFilters(this);
        return value;
    }
}
