/*
 * Continuation for a suspended emit on a FlowCollectorAdapter. When resumed, it stores the result,
 * sets the top bit of label, and calls the owner's emit again with a null value and itself as the
 * continuation.
 */
package app.trades;

import app.coroutines.SuspendContinuation;
import app.coroutines.lambdas.StepContinuation;
import app.flow5.FlowCollectorAdapter;

public final class CollectContinuation extends StepContinuation {
   public Object result;
   public int label;
   public final FlowCollectorAdapter owner;

   public CollectContinuation(FlowCollectorAdapter owner, SuspendContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
