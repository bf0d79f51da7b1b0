/*
 * Holds the suspended state of NavigationFlowKt.runNavigation, keeping a FlowController between
 * suspensions. invokeSuspend saves the outcome and re-enters runNavigation with this object, so it
 * resumes at the saved label.
 */
package app.ui.content2;

import app.flow.FlowController;

import app.util3.NavigationFlowKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public FlowController source;
   public Object result;
   public int label;

   public RefreshContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed so the suspend function restores its state
      this.label |= Integer.MIN_VALUE;
      return NavigationFlowKt.runNavigation(null, this);
   }
}
