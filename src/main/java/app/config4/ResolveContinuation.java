package app.config4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResolveContinuation extends c_2 {
  public String key;
  public ActionHost request;
  public String tag;
  public Object result;
  public int label;
  public i_2 state;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label; applyWhenChanged receives only this continuation, its other
    // arguments null.
    this.label |= Integer.MIN_VALUE;
    return AttributionKeys.applyWhenChanged(null, null, null, this);
  }

  public ResolveContinuation(a_2 continuation) {
    super(continuation);
  }
}
