/*
 * Coroutine state for HistoryRouterState.awaitState. Between suspensions it keeps the label, the
 * latest result and a saved StateHolder, and on resume it re-enters awaitState, passing itself.
 */
package app.continuation;

import router.HistoryRouterState;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   /**
    * Each resume sets the sign bit; the other bits stay as awaitState stored them.
    */
   public int label;
   public Object result;
   public StateHolder stateHolder;
   public final HistoryRouterState this$0;

   public ResumeContinuation(HistoryRouterState this$0, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the call as a resumption before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.awaitState(this);
   }
}
