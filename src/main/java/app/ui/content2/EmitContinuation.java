/*
 * Holds the suspended state of FlowEmitter.emit. When the awaited work finishes, invokeSuspend
 * stores the outcome in result and calls emit again with this object, so it continues from the
 * saved label.
 */
package app.ui.content2;

import app.screen.FlowEmitter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowEmitter emitter;

   public EmitContinuation(FlowEmitter emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed so the suspend function restores its state
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}
