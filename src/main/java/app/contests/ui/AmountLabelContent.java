/*
 * Recomposition callback that redraws the participation dialog with the captured amount and flags,
 * taking the composer from its first argument.
 */
package app.contests.ui;

import androidx.compose.runtime.Composer;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountLabelContent implements Function2 {
   public final int $changed;
   public final BigDecimal amount;
   public final boolean isCompact;
   public final boolean isHighlighted;
   public final boolean showIcon;

   public AmountLabelContent(BigDecimal amount, boolean showIcon, boolean isHighlighted, boolean isCompact, int changed) {
      this.amount = amount;
      this.showIcon = showIcon;
      this.isHighlighted = isHighlighted;
      this.isCompact = isCompact;
      this.$changed = changed;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      ((Integer)force).intValue();
      // ORing in 1 sets the force bit, so the restarted call runs its body again;
      // updateChangedFlags adapts the captured flags for that restart.
      NewYearChallengeScreens.participationDialog(
         this.amount, this.showIcon, this.isHighlighted, this.isCompact, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1)
      );
      return Unit.INSTANCE;
   }
}
