/*
 * Coroutine state for AppContainer.step. Across suspensions it holds two saved locals, a pending
 * v2.f_2, the label and the latest result.
 */
package app.continuation;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object first;
   public int label;
   public v2.f_2 pending;
   public Object result;
   public Object second;
   public final AppContainer this$0;

   public StepContinuation(AppContainer this$0, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the re-entry into step as a resumption, not a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.step(null, this);
   }
}
