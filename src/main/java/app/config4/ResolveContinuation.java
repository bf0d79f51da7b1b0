/*
 * Holds the suspended state of AttributionKeys.applyWhenChanged. Key, request, tag and state carry
 * its locals across the suspension, and invokeSuspend re-enters the method with null arguments.
 */
package app.config4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResolveContinuation extends ContinuationImpl {
  public String key;
  public ActionHost request;
  public String tag;
  public Object result;
  public int label;
  public SuspendLambda state;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume, not a fresh call.
    this.label |= Integer.MIN_VALUE;
    return AttributionKeys.INSTANCE.applyWhenChanged(null, null, null, this);
  }

  public ResolveContinuation(Continuation continuation) {
    super(continuation);
  }
}
