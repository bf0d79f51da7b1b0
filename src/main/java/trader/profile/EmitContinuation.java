/*
 * Resumes a suspended emit on the collector: invokeSuspend stores the result, sets the sign bit of
 * labelBits, and calls emit again, passing itself.
 */
package trader.profile;

import app.coroutine.api.Continuation;
import app.coroutine.impl.BaseContinuation;
import app.belvara.KeyedFlowFilter;

public final class EmitContinuation extends BaseContinuation {
  public Object result;
  public int labelBits;
  public final KeyedFlowFilter collector;

  public EmitContinuation(final KeyedFlowFilter collector, Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    this.labelBits |= -2147483648;
    return this.collector.emit(null, this);
  }
}
