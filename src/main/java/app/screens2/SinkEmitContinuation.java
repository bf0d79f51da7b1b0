/*
 * Suspension state for FlowCollectorAdapter.emit: resuming stores the result and calls emit again
 * on the same collector.
 */
package app.screens2;

import app.flow5.FlowCollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkEmitContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final FlowCollectorAdapter collector;

  public SinkEmitContinuation(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
    super(continuation);
    this.collector = flowCollectorAdapter;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit of label marks a resume; emit gets a null value because the progress lives in
    // label and result.
    this.label |= Integer.MIN_VALUE;
    return this.collector.emit(null, this);
  }
}
