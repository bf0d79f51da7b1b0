/*
 * Holds the suspended state of a MultiStepCollector.emit call. invokeSuspend stores the resume
 * value in result, marks label, and calls emit again with this object so emit can continue from
 * the saved state.
 */
package app.pelrario;

import app.animation3.MultiStepCollector;

public final class CollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public jb0.j_2 spilledValue;
   public int spilledInt;
   public final MultiStepCollector collector;

   public CollectorContinuation(MultiStepCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering emit.
      this.label |= Integer.MIN_VALUE;
      // With label 1, the OR above yields -2147483647. The value passed to emit is null, so emit
      // relies on this object instead.
      return this.collector.emit(null, this);
   }
}
