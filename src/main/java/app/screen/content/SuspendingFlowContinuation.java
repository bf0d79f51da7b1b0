/*
 * Saves the state of a suspended runResultNavigation call and, on resume, re-enters that function
 * with this same continuation.
 */
package app.screen.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.state2.DelegatingStore;

import app.ui2.NavFlowsKt;

public final class SuspendingFlowContinuation extends ContinuationImpl {
   public DelegatingStore dstore;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps its lower bits, so the stored state number survives.
      this.label |= Integer.MIN_VALUE;
      return NavFlowsKt.runResultNavigation(null, this);
   }

   public SuspendingFlowContinuation(Continuation completion) {
      super(completion);
   }
}
