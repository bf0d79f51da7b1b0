/*
 * invokeSuspend saves the resumed value in result and sets the sign bit of label. It then
 * re-enters handleTextResult with three null arguments and this object, and returns whatever that
 * call returns to ContinuationImpl.
 */
package app.screen;

import app.ui2.ScreenFlows;
import app.state2.DelegatingStore;

// Continuation for ScreenFlows.handleTextResult.
public final class PairResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public DelegatingStore stateHolder;

          public PairResultContinuation(kotlin.coroutines.Continuation completion) {
            super(completion);
          }

          @Override
          public final Object invokeSuspend(Object result) {
              this.result = result;
              this.label |= Integer.MIN_VALUE;
              return ScreenFlows.handleTextResult(null, null, null, this);
          }

          public Object result;
          public int label;
          public Object firstArg;
        }
