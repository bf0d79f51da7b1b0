/*
 * Selector functions shared as three singletons. BOUNDS (kind 0) reads a ScopedProvider's config,
 * SLIDE (kind 1) reads a TradeScreen's settings, and ANIMATION (kind 2) builds a TransitionState
 * from a transition scope. The input must be the type its kind expects, or the cast throws.
 */
package app.ui.content2;

import app.animation.TransitionScope;
import app.animation.TransitionSpec;
import app.animation.TransitionState;
import app.animation.TransitionTarget;

import app.flow.Direction;
import app.flow.Transition;

import app.interop.ScopedProvider;

import app.trade.ui.TradeScreen;

import kotlin.jvm.functions.Function1;

public final class SelectorFunction implements Function1 {
   public static final SelectorFunction ANIMATION;
   public static final SelectorFunction BOUNDS;
   public static final SelectorFunction SLIDE;
   public final int kind;

   public SelectorFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch(this.kind) {
      case 0:
         ScopedProvider provider = (ScopedProvider)input;
         result = provider.getConfig();
         break;
      case 1:
         TradeScreen screen = (TradeScreen)input;
         result = screen.getSettings();
         break;
      default:
         TransitionScope scope = (TransitionScope)input;
         TransitionSpec enter = ((Transition)scope.getCurrent()).enterAnimation;
         Transition current = (Transition)scope.getCurrent();
         boolean backward;
         // backward is true only for Direction.Backward; any other direction, including null,
         // gives false.
         if (current.direction == Direction.Backward) {
            backward = true;
         } else {
            backward = false;
         }

         // The exit spec comes from the target transition, while the enter spec comes from the
         // current one.
         TransitionTarget exit = ((Transition)scope.getTarget()).createExitSpec(backward);
         int animationFlag = androidx.compose.animation.a_2.b;
         TransitionState state = new TransitionState(enter, exit);
         state.listener = null;
         result = state;
      }

      return result;
   }

   static {
      BOUNDS = new SelectorFunction(0);
      SLIDE = new SelectorFunction(1);
      ANIMATION = new SelectorFunction(2);
   }
}
