/*
 * Function1 whose behaviour is chosen by kind: kind 0 reads settings from a TradeScreen, and any
 * other kind builds a content transition from two Transitions. The shared instances stateMapper
 * and transitionMapper use kinds 0 and 1.
 */
package app.flow7;

import app.animation.d1_2;
import app.animation.e1_2;
import app.animation.n0;
import app.animation.x_2;

import app.flow.Direction;
import app.flow.Transition;

import app.trade.ui.TradeScreen;

import kotlin.jvm.functions.Function1;

public final class TransitionMapper implements Function1 {
   public static final TransitionMapper stateMapper = new TransitionMapper(0);
   public static final TransitionMapper transitionMapper = new TransitionMapper(1);
   public final int kind;

   public TransitionMapper(int kind) {
      this.kind = kind;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object obj) {
      switch (this.kind) {
         case 0:
            return ((TradeScreen) obj).getSettings();
         default:
            x_2 transitionScope = (x_2) obj;
            d1_2 transitionSpec = ((Transition) transitionScope.c()).enterAnimation;
            // The exit spec comes from the Transition returned by a(), which is told whether the
            // Transition returned by c() points Backward; c() also supplies the enter animation.
            e1_2 transitionTargetCreateExitSpec = ((Transition) transitionScope.a()).createExitSpec(((Transition) transitionScope.c()).direction == Direction.Backward);
            int i = androidx.compose.animation.a_2.b;
            n0 transitionState = new n0(transitionSpec, transitionTargetCreateExitSpec);
            transitionState.d = null;
            return transitionState;
      }
   }
}
