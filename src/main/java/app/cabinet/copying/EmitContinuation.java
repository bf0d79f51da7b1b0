/*
 * Resumption state for a suspended CollectorSwitch.emit call. It stores the result delivered on
 * resume and the label flag, then calls back into the same collector with itself as the
 * continuation.
 */
package app.cabinet.copying;

import app.actions.CollectorSwitch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CollectorSwitch collector;

   public EmitContinuation(CollectorSwitch collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended emit.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
