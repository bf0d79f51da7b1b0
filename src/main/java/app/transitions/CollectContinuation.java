/*
 * Continuation that stores the resumed value and re-enters SwitchingCollector.emit with itself so
 * the collector can continue its suspended work.
 */
package app.transitions;

import app.profile.settings.SwitchingCollector;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final SwitchingCollector collector;

   public CollectContinuation(SwitchingCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the sign bit of label, leaving the low bits as the saved state.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
