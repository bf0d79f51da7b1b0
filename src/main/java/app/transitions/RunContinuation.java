/*
 * Continuation for UiUtils.matchPair whose fields hold its saved locals and state. invokeSuspend
 * stores the resumed value in stateB, flags label and calls matchPair again with this.
 */
package app.transitions;

import app.ui2.UiUtils;

public final class RunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object stateA;
   public Object firstResult;
   public Object stateB;
   public TransitionConfig machine;
   public int label;

   public RunContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.stateB = value;
      this.label |= Integer.MIN_VALUE;
      return UiUtils.matchPair(null, null, this);
   }
}
