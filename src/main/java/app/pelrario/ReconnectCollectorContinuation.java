/*
 * Holds the suspended state of a TrailingSkipCollector.emit call. invokeSuspend records the resume
 * value, marks label, and hands this object back to emit so emit can resume from where it stopped.
 */
package app.pelrario;

import app.transfer.ui.TrailingSkipCollector;

public final class ReconnectCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final TrailingSkipCollector collector;

   public ReconnectCollectorContinuation(TrailingSkipCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering emit.
      this.label |= Integer.MIN_VALUE;
      // If label was 1, the OR above makes it -2147483647. emit gets a null value here, so it
      // resumes from this object.
      return this.collector.emit(null, this);
   }
}
