/*
 * A resume frame for WithdrawalRepository.observe. On resume, it stores the value in result, sets
 * label's sign bit while keeping the lower bits, and re-enters observe with null and itself.
 */
package app.finance.history;

public final class ObserveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final WithdrawalRepository owner;
  public int label;
  public Object result;

  public ObserveContinuation(WithdrawalRepository owner, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.observe(null, this);
  }
}
