/*
 * Continuation for Attachment.handle that keeps handle's saved locals. invokeSuspend stores the
 * resumed value, sets the sign bit of label and calls handle on instance with itself.
 */
package app.transitions;

import app.animation.Attachment;

import kotlin.Pair;

public final class StepContinuation extends x70.c_2 {
   public Attachment owner;
   public Pair initialPair;
   public TransitionResult currentStep;
   public Object result;
   public int label;
   public final Attachment instance;

   public StepContinuation(Attachment instance, v70.a_2 completion) {
      super(completion);
      this.instance = instance;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.instance.handle(null, this);
   }
}
