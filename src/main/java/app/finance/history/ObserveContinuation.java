package app.finance.history;

public final class ObserveContinuation extends x70.c_2 {
  public final WithdrawalRepository owner;
  public int label;
  public Object result;

  public ObserveContinuation(WithdrawalRepository owner, v70.a_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call, so observe continues from this frame.
    this.label |= Integer.MIN_VALUE;
    return this.owner.observe(null, this);
  }
}
