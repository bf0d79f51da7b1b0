package app.screen;

import app.ui2.ScreenFlows;
import app.state2.DelegatingStore;

public final class SuspendingJobContinuation extends x70.c_2 {
  public DelegatingStore stateHolder;

          public SuspendingJobContinuation(v70.a_2 completion) {
            super(completion);
          }

          @Override
          public final Object invokeSuspend(Object result) {
                  this.result = result;
                  this.label |= Integer.MIN_VALUE;
                  // The value handleConfirmation returns is not used; the caller always gets
                  // COROUTINE_SUSPENDED back.
                  ScreenFlows.handleConfirmation(null, null, this);

                  return w70.a_2.COROUTINE_SUSPENDED;
          }

          public Object result;
          public int label;
          public Object firstArg;
        }
