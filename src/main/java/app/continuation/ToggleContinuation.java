/*
 * Coroutine state for AppContainer.toggle. L$0 to L$2 keep locals across a suspension, and
 * invokeSuspend re-enters toggle with false and itself.
 */
package app.continuation;

public final class ToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public boolean L$0;
   public AppContainer L$1;
   public d9.j_2 L$2;
   public int label;
   public Object result;
   public final AppContainer this$0;

   public ToggleContinuation(AppContainer this$0, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells toggle that this call resumes a suspension.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.toggle(false, this);
   }
}
