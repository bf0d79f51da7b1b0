/*
 * Saves the progress of a suspended SwitchingCollector.emit call. result and label live across the
 * suspension, and invokeSuspend passes this object back into emit so the call can carry on.
 */
package app.ui.compose4;

import app.profile.settings.SwitchingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final SwitchingCollector collector;

   public EmitContinuation(SwitchingCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed before re-entering emit
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
