/*
 * A resume frame for WithdrawalRepository.reset. On resume, it saves the value in result, sets
 * label's sign bit while keeping the lower bits, and calls reset again with two nulls and itself.
 */
package app.finance.history;

public final class ResetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final WithdrawalRepository owner;
  public int label;
  public Object result;

  public ResetContinuation(WithdrawalRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.reset(null, null, this);
  }
}
