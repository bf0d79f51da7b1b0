/*
 * A resume frame for WithdrawalRepository.read. On resume, it keeps the value in result, sets the
 * sign bit of label without touching the lower bits, and calls read again with null and itself.
 */
package app.finance.history;

public final class ReadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final WithdrawalRepository owner;
  public int label;
  public Object result;

  public ReadStateContinuation(WithdrawalRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.read(null, this);
  }
}
