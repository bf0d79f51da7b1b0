package app.config4;

import v70.a_2;
import x70.c_2;
import x70.i_2;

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
