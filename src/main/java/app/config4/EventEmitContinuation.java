/*
 * Suspension state for FlowCollectorAdapter.emit: resuming stores the result and calls emit again
 * on the same collector.
 */
package app.config4;

import app.flow5.FlowCollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventEmitContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final FlowCollectorAdapter collector;

  public EventEmitContinuation(FlowCollectorAdapter flowCollectorAdapter, Continuation completion) {
    super(completion);
    this.collector = flowCollectorAdapter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume; emit gets a null value because the progress lives in label and
    // result.
    this.label |= Integer.MIN_VALUE;
    return this.collector.emit(null, this);
  }
}
