/*
 * A resume frame for WithdrawalRepository.write, with an extra state field for the write to use.
 * On resume, it saves the value in result, sets label's sign bit, and calls write again with null
 * and itself.
 */
package app.finance.history;

import jb0.z1_2;

public final class WriteStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final WithdrawalRepository owner;
  public z1_2 state;
  public int label;
  public Object result;

  public WriteStateContinuation(WithdrawalRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.write(null, this);
  }
}
