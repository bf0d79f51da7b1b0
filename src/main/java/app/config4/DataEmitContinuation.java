/*
 * Suspension state for KeyedFlowFilter.emit: it keeps the resume result and label and re-enters
 * emit on the collector it was built with.
 */
package app.config4;

import app.belvara.KeyedFlowFilter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataEmitContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final KeyedFlowFilter collector;

  public DataEmitContinuation(KeyedFlowFilter keyedFlowFilter, Continuation completion) {
    super(completion);
    this.collector = keyedFlowFilter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Under Kotlin's coroutine convention, the sign bit of label marks this object as a resumed
    // call, not a fresh one.
    this.label |= Integer.MIN_VALUE;
    return this.collector.emit(null, this);
  }
}
