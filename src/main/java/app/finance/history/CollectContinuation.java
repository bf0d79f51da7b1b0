/*
 * A resume frame for WithdrawalRepository.collect. When the suspended call resumes, it stores the
 * resumed value in result, sets the sign bit of label without touching the lower bits, and
 * re-enters collect with a null first argument and itself.
 */
package app.finance.history;

import app.document.IdentifiedField;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final WithdrawalRepository owner;
  public IdentifiedField action;
  public int label;
  public Object result;

  public CollectContinuation(WithdrawalRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.collect(null, this);
  }
}
