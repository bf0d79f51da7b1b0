/*
 * Keeps the label and resume result while the owning ApiConfigStore is suspended, and resuming
 * calls fetchUrl on that same owner.
 */
package app.config4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link ApiConfigStore#fetchUrl}. */
public final class DelegatingContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ApiConfigStore owner;

  public DelegatingContinuation(ApiConfigStore apiConfigStore, ContinuationImpl completion) {
    super(completion);
    this.owner = apiConfigStore;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit of label marks a resume, per Kotlin's coroutine convention, so fetchUrl can
    // reuse this object.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchUrl(this);
  }
}
