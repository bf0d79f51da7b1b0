/*
 * Resumes WidgetFlowCache.isWidgetActive: invokeSuspend records the resumed value and re-enters
 * that method with this continuation.
 */
package app.ui.widgets;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;
  public int label;
  public final WidgetFlowCache owner;

  public RefreshContinuation(WidgetFlowCache flowCache, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = flowCache;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets only the sign bit of label, leaving its lower 31 bits
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.isWidgetActive(null, this);
  }
}
