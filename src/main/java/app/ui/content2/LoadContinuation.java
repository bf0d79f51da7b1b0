/*
 * Holds the suspended state of NavigationFlowKt.awaitRoute, with fields for a FlowController, a
 * long and two flags kept between suspensions. invokeSuspend re-enters awaitRoute with null, zero
 * and false arguments plus this object.
 */
package app.ui.content2;

import app.flow.FlowController;

import app.util3.NavigationFlowKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public FlowController source;
   public long timestamp;
   public Object result;
   public int label;
   public boolean refreshing;
   public boolean loading;

   public LoadContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed so the suspend function restores its state
      this.label |= Integer.MIN_VALUE;
      return NavigationFlowKt.awaitRoute(null, 0L, null, false, false, this);
   }
}
