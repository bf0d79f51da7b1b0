/*
 * Continuation that holds the suspended state of CalendarRepository.loadCalendar. When resumed, it
 * records the delivered result, marks the label and calls loadCalendar again with itself as the
 * last argument.
 */
package app.dashboard.network;

import app.dashboard.model.CalendarFilter;
import app.dashboard.model.HomeState;
import calendar.CalendarCache;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineD extends ContinuationImpl {
    /**
     * source, target and handler are slots that can keep a HomeState, CalendarFilter and
     * CalendarCache across a suspension. Nothing in this class reads or writes them.
     */
    public HomeState source;
    public CalendarFilter target;
    public CalendarCache handler;
    public Object result;
    public int label;
    public final CalendarRepository processor;

    public StateMachineD(final CalendarRepository repository, final Continuation continuation) {
        super(continuation);
        this.processor = repository;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The result is either loadCalendar's final value or the suspension marker, and it goes
        // back to whoever resumed this continuation.
        final Object value = this.processor.loadCalendar(null, null, 0, null, this);
        return value;
    }
}
