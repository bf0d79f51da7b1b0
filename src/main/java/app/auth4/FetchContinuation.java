/*
 * Holds the suspended state of AuthViewModel.processEvent so that call can pause and later resume;
 * each resumption calls processEvent again with this object.
 */
package app.auth4;

import app.auth5.AuthOutcome;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public AuthOutcome target;
   public Object result;
   public int label;
   public final AuthViewModel owner;

   public FetchContinuation(AuthViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed so the suspend function restores its state
      this.label |= Integer.MIN_VALUE;
      return this.owner.processEvent(null, this);
   }
}
