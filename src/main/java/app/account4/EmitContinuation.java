/*
 * Continuation frame for a suspended TrailingSkipCollector.emit. On resumption it stores the
 * result, sets label's sign bit (the Kotlin marker for a resumed call) and re-enters emit with
 * itself.
 */
package app.account4;

import app.transfer.ui.TrailingSkipCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

  public final TrailingSkipCollector flow;
  public Object result;
  public int label;

  public EmitContinuation(TrailingSkipCollector flow, Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return flow.emit(null, this);
  }
}
