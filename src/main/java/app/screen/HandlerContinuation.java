/*
 * Resumes ScreenFlows.handleRouteResult: invokeSuspend stores the incoming result, marks label,
 * and calls it again with this object as the continuation.
 */
package app.screen;

import app.ui2.ScreenFlows;
import app.state2.DelegatingStore;

public final class HandlerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public DelegatingStore stateHolder;

          public HandlerContinuation(kotlin.coroutines.Continuation completion) {
            super(completion);
          }

          @Override
          public final Object invokeSuspend(Object result) {
              this.result = result;
              // Only the sign bit is set; the lower bits of label are kept.
              this.label |= Integer.MIN_VALUE;
              return ScreenFlows.handleRouteResult(null, this);
          }

          public Object result;
          public int label;
        }
