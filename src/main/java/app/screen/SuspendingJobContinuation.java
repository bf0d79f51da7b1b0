package app.screen;

import app.ui2.ScreenFlows;
import app.state2.DelegatingStore;

public final class SuspendingJobContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public DelegatingStore stateHolder;

          public SuspendingJobContinuation(kotlin.coroutines.Continuation completion) {
            super(completion);
          }

          @Override
          public final Object invokeSuspend(Object result) {
                  this.result = result;
                  this.label |= Integer.MIN_VALUE;
                  // The value handleConfirmation returns is passed back to the caller, which
                  // may be COROUTINE_SUSPENDED or the completed result.
                  Object outcome = ScreenFlows.handleConfirmation(null, null, this);

                  return outcome;
          }

          public Object result;
          public int label;
          public Object firstArg;
        }
