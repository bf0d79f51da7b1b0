/*
 * A resume frame for ComponentContainer.fetch. On resume, invokeSuspend keeps the value in result,
 * sets the sign bit of label while keeping the lower bits, and calls fetch again with itself.
 */
package app.finance.history;

import app.ui2.ComponentContainer;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final ComponentContainer owner;
  public int label;
  public Object result;

  public FetchContinuation(ComponentContainer owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetch(this);
  }
}
