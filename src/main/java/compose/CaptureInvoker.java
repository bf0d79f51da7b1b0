/*
 * Bundles fixed arguments into a two-argument function whose invoke forwards them to one of three
 * calls chosen by variant: 0 for EmptyWalletView.EmptyWalletContent, 1 for Components.TwoSlotRow,
 * and any other value for NewYearChallengeScreens.numberCard. The first constructor always sets
 * variant 2 and discards its last parameter, so only the second constructor can reach cases 0 and
 * 1.
 */
package compose;

import app.ui2.EmptyWalletView;
import app.ui8.Components;
import app.contests.ui.NewYearChallengeScreens;

import app.task.b_2;
import app.task.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.p_2;

public final class CaptureInvoker implements Function2 {
   // Selects which composable invoke renders.
   public final int variant;
   /**
    * In cases 0 and 1 this is OR'd with 1 before b_2.F, so 6 goes in as 7; in the default case it
    * is passed unchanged as numberCard's first argument.
    */
   public final int value;
   public final Function0 action;
   public final p_2 modifier;

   public CaptureInvoker(int value, Function0 action, p_2 modifier, int ignored) {
      this.variant = 2;
      this.value = value;
      this.action = action;
      this.modifier = modifier;
   }

   public CaptureInvoker(Function0 action, p_2 modifier, int value, int variant) {
      this.variant = variant;
      this.action = action;
      this.modifier = modifier;
      this.value = value;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (variant) {
         case 0:
            n_2 composer = (n_2) arg1;
            ((Integer) arg2).getClass();
            EmptyWalletView.EmptyWalletContent(b_2.F(this.value | 1), composer, this.action, this.modifier);
            return Unit.INSTANCE;

         case 1:
            n_2 composer2 = (n_2) arg1;
            ((Integer) arg2).getClass();
            Components.TwoSlotRow(b_2.F(this.value | 1), composer2, this.action, this.modifier);
            return Unit.INSTANCE;

         default:
            n_2 composer3 = (n_2) arg1;
            ((Integer) arg2).getClass();
            // The flags here are a fixed constant, not derived from value.
            int changedFlags = b_2.F(385);
            NewYearChallengeScreens.numberCard(this.value, this.action, this.modifier, composer3, changedFlags);
            return Unit.INSTANCE;
      }
   }
}
