/*
 * Composable bodies for the cabinet card, selected by variant and reading the trades summary held
 * in ViewState. Variant 0 shows the open and close sums through showAmountSummary. Every other
 * variant draws a rounded surface panel with a profit label and a money-plus-percent value, tinted
 * by the sign of the profit.
 */
package app.cabinet.amount;

import app.ui2.BackgroundModifiers;

import app.task.CompositionKey;

import app.task.UiComposer;

import app.ui.theme.ThemeColors;

import app.ui.theme.ThemeTextStyles;

import app.corner.ShapeType;

import app.corner.CornerSizeDefaults;

import com.litefinance.cabinet.R;

import java.math.BigDecimal;

import kotlin.Unit;

import app.chart.model.TradesSummary;

import app.modifier.UiModifier;

import app.modifier.UiModifierCompanion;

import currency2.Money;

import app.functions.ComposableContent;

import numberformat.NumberFormatter;

import money.format.MoneyFormatting;

import app.resources.StringResources;

public final class CabinetCardContent implements ComposableContent {
    public final int variant;
    public final ViewState state;

    public CabinetCardContent(ViewState state, int i) {
        this.variant = i;
        this.state = state;
    }

    /**
     * The first argument is ignored. The second is the composer and the third holds the
     * changed-flag bits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) obj2;
                int i = (Integer) obj3;
                // The low bit and a test of bits 0 and 4 go to shouldCompose. Flags of 16 give (16
                // & 17) == 16, so the second argument is false. Flags of 17 make it true. When
                // shouldCompose returns false the group is skipped instead of drawn again.
                if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
                    TradesSummary tradesSummary = this.state.summary;
                    AmountComponentsKt.showAmountSummary(tradesSummary.openSum, tradesSummary.closeSum, null, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) obj2;
                int i = (Integer) obj3;
                if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
                    CompositionKey colorsKey = ThemeTextStyles.localColors;
                    // The same colors key is read again below for the profit tint, so the surface
                    // color and the tint come from one theme.
                    long surfaceColor = ((ThemeColors) composer.current(colorsKey)).surface;
                    // Every corner is rounded by 16, and the result shapes the surface background.
                    ShapeType shape = CornerSizeDefaults.allCorners(16);
                    UiModifier modifier = BackgroundModifiers.background(UiModifierCompanion.instance, surfaceColor, shape, false, null, 28);
                    String strC = StringResources.getString(R.string.profit, composer);
                    // The formatting calls read from the composer, so they run inside their own
                    // group, which is closed before the color branch.
                    composer.startGroup(-15219427);
                    TradesSummary tradesSummary2 = this.state.summary;
                    String strFormatMoney = MoneyFormatting.formatMoney(tradesSummary2.profit, false, null, null, composer, 126);
                    BigDecimal bigDecimal = tradesSummary2.profitPercent;
                    Money money3 = tradesSummary2.profit;
                    // The percent is made absolute because its sign is already shown by the
                    // formatted money and the color. For a percent of -3.5 the bracketed part
                    // reads "(3.5…)", in whatever form formatPercentWith produces, and it is
                    // joined to the money text with one space.
                    String strConcat = "(" + NumberFormatter.formatPercentWith(bigDecimal.abs(), false, false, 0, null, 15) + ")";
                    String string2 = strFormatMoney + " " + strConcat;
                    composer.endGroup(false);
                    long color;
                    // A profit that is neither positive nor negative, such as zero, falls through
                    // to the neutral color. Each branch opens a group with its own key, so the
                    // composer can tell which branch ran.
                    if (money3.isPositive()) {
                        composer.startGroup(-15210512);
                        color = ((ThemeColors) composer.current(colorsKey)).positive;
                        composer.endGroup(false);
                    } else if (money3.isNegative()) {
                        composer.startGroup(-15207856);
                        color = ((ThemeColors) composer.current(colorsKey)).negative;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-15206129);
                        color = ((ThemeColors) composer.current(colorsKey)).neutral;
                        composer.endGroup(false);
                    }
                    AmountComponentsKt.showLabeledValue(strC, string2, color, modifier, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
