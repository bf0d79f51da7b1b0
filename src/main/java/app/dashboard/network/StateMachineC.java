/*
 * Continuation that holds the suspended state of CalendarRepository.loadBanners. When resumed, it
 * records the delivered result and calls loadBanners again with itself, so that call can continue
 * from the saved label.
 */
package app.dashboard.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineC extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarRepository processor;

    public StateMachineC(final CalendarRepository repository, final Continuation continuation) {
        super(continuation);
        this.processor = repository;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever loadBanners returns: either its final value, or the coroutine
        // suspension marker if it suspends again.
        final Object value = this.processor.loadBanners(this);
        return value;
    }
}
