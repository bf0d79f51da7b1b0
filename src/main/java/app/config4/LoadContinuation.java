/*
 * Holds the suspended state of AttributionKeys.applyWhenChangedAsync. Key, request, tag and model
 * carry its locals across the suspension, and invokeSuspend re-enters the method with null
 * arguments and this object.
 */
package app.config4;

import app.feedback.SwitchSuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow9.AccountPreferences;

public final class LoadContinuation extends ContinuationImpl {
  public String key;
  public AccountPreferences request;
  public String tag;
  public Object result;
  public int label;
  public SwitchSuspendLambda model;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit of label marks a resume under Kotlin's coroutine convention.
    this.label |= Integer.MIN_VALUE;
    return AttributionKeys.INSTANCE.applyWhenChangedAsync(null, null, null, this);
  }

  public LoadContinuation(Continuation continuation) {
    super(continuation);
  }
}
