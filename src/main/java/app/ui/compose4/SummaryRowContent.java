/*
 * Composable body shared by four summary rows and picked by variant: 0 draws the open and close
 * sums, 1 the colored profit row, 2 the commission row, and any other value the swap row. Each
 * branch reads the TradeViewState captured at construction, so showing a newer state needs a new
 * instance. Branches 1, 2 and the default build a background from theme colors, and 2 and the
 * default also add a border. Each of these three passes a label, formatted money and a color to
 * TradeComposables.labeledValueRow.
 */
package app.ui.compose4;

import app.chart.model.TradesSummary;

import app.ui.compose2.ButtonKt;

import app.ui.content.StringResources;

import app.ui.theme.ThemeColors;

import app.ui.theme.ThemeTextStyles;

import app.ui2.BackgroundModifiers;

import androidx.compose.runtime.Composer;
import app.task.z_2;

import com.litefinance.cabinet.R;

import currency2.Money;

import kotlin.jvm.functions.Function3;

import java.math.BigDecimal;

import kotlin.Unit;

import money.format.MoneyFormatting;

import numberformat.NumberFormatter;

import androidx.compose.ui.Modifier;

import app.graphics.paint.j0_2;
import app.graphics.paint.k0_2;

public final class SummaryRowContent implements l {
   public final int variant;
   public final TradeViewState state;

   public SummaryRowContent(TradeViewState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0:
         {
            k1.d_2 scope = (k1.d_2)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The body runs unless the masked change bits equal 16 and the composer allows
            // skipping. For example, changed = 16 gives 16 & 17 = 16, so the row may be skipped,
            // and skipToGroupEnd keeps its previous output.
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
               // Open and close sums come straight from the summary, which must be non-null here
               // or the field access throws.
               TradesSummary summary = this.state.summary;
               TradeComposables.tradeSummary(summary.openSum, summary.closeSum, null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      case 1:
         {
            k1.d_2 scope = (k1.d_2)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
               z_2 colorsLocal = ThemeTextStyles.localTextStyle;
               long background = ((ThemeColors)composer.consume(colorsLocal)).background;
               // Radius 16 goes to the first two corner arguments and 0 to the last two, which is
               // the reverse of the swap row's call.
               float radius = 16;
               q1.d_2 shape = q1.e_2.c(radius, radius, 0.0F, 0.0F, 12);
               Modifier modifier = BackgroundModifiers.background(androidx.compose.ui.Modifier.Companion, background, shape, false, null, 28);
               String label = StringResources.getString(R.string.profit, composer);
               // The text building sits in its own keyed group, apart from the three color groups
               // below.
               composer.startReplaceGroup(27683110);
               TradesSummary summary = this.state.summary;
               String profitText = MoneyFormatting.formatMoney(summary.profit, false, null, null, composer, 126);
               BigDecimal percent = summary.profitPercent;
               Money profit = summary.profit;
               // abs() drops the percent's sign before formatting, so -3.2 and 3.2 print the same
               // inside the parentheses. The final value is profitText, a space, then the
               // bracketed percent.
               String percentText = "(" + NumberFormatter.format(percent.abs(), false, false, 0, null, 15) + ")";
               String value = profitText + " " + percentText;
               composer.endReplaceGroup();
               long color;
               // Color follows the profit's sign: positive, negative, or neutral when neither
               // holds, as for zero. Each branch uses its own group key so the composer can tell
               // the branches apart when the sign flips between recompositions.
               if (profit.isPositive()) {
                  composer.startReplaceGroup(27692025);
                  color = ((ThemeColors)composer.consume(colorsLocal)).positive;
                  composer.endReplaceGroup();
               } else if (profit.isNegative()) {
                  composer.startReplaceGroup(27694681);
                  color = ((ThemeColors)composer.consume(colorsLocal)).negative;
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(27696408);
                  color = ((ThemeColors)composer.consume(colorsLocal)).neutral;
                  composer.endReplaceGroup();
               }

               TradeComposables.labeledValueRow(label, value, color, modifier, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      case 2:
         {
            k1.d_2 scope = (k1.d_2)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
               z_2 colorsLocal = ThemeTextStyles.localTextStyle;
               long background = ((ThemeColors)composer.consume(colorsLocal)).background;
               // The commission row uses the shape k0_2.a and a border in the theme's border color
               // instead of rounded corners.
               j0_2 shape = k0_2.a;
               Modifier modifier = ButtonKt.withBorder(androidx.compose.foundation.a_2.b(androidx.compose.ui.Modifier.Companion, background, shape), ((ThemeColors)composer.consume(colorsLocal)).border, true);
               // Total commission uses the same MoneyFormatting arguments as profit but is always
               // drawn in the neutral color, whatever its sign.
               TradeComposables.labeledValueRow(StringResources.getString(R.string.commission, composer), MoneyFormatting.formatMoney(this.state.totalCommission, false, null, null, composer, 126),
                     ((ThemeColors)composer.consume(colorsLocal)).neutral, modifier, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      default:
         {
            k1.d_2 scope = (k1.d_2)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
               z_2 colorsLocal = ThemeTextStyles.localTextStyle;
               long background = ((ThemeColors)composer.consume(colorsLocal)).background;
               float radius = 16;
               // Here the radii go to the last two corner arguments, mirroring the profit row, and
               // the border wraps the background.
               q1.d_2 shape = q1.e_2.c(0.0F, 0.0F, radius, radius, 3);
               Modifier modifier = ButtonKt.withBorder(BackgroundModifiers.background(androidx.compose.ui.Modifier.Companion, background, shape, false, null, 28), ((ThemeColors)composer.consume(colorsLocal)).border, true);
               // Swap is shown in the neutral color regardless of sign, like commission.
               TradeComposables.labeledValueRow(StringResources.getString(R.string.swap, composer), MoneyFormatting.formatMoney(this.state.totalSwap, false, null, null, composer, 126),
                     ((ThemeColors)composer.consume(colorsLocal)).neutral, modifier, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
