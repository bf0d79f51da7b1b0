/*
 * A resume frame for FlowMapper.emit. On resume, invokeSuspend keeps the value in result, sets
 * label's sign bit while leaving the lower bits alone, and calls emit again with null and itself.
 */
package app.finance.history;

import app.deposit3.FlowMapper;

public final class EmitSignalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final FlowMapper emitter;
  public int label;
  public Object result;

  public EmitSignalContinuation(FlowMapper emitter, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.emitter = emitter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.emitter.emit(null, this);
  }
}
