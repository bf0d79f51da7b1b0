/*
 * Three-argument composable content that draws one part of a view of an opened position, chosen by
 * mode, with every part reading the same Opened state. Modes 0, 4 and 7 draw the order type label;
 * 1, 5 and 8 draw the symbol, direction and volume summary; and 2 and 6 draw the profit row. Mode
 * 3 draws a statistics tab bar followed by two titled statistics lists, and any other mode draws
 * the profit amount. Every mode first checks composer.T and, when it returns false, only calls
 * composer.W.
 */
package app.trading.ui;

import app.chart.model.Opened;
import app.dashboard.StateUpdater;
import app.dashboard.ValueTextFormatter;
import app.flow.transform.AccountModePresenter;
import app.profile2.TraderDetailsSections;
import app.cards.RalvoVoScreensKt;
import app.cards.TradeStatistics;
import app.ui2.BackgroundModifiers;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.Marker;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.text2.NameSuffixes;
import app.util3.DecimalParser;
import account.model.Icon2;
import currency2.Money;

import com.litefinance.cabinet.R;

import java.util.Arrays;

import kotlin.Unit;

public final class TradingSheetContent implements kotlin.jvm.functions.Function3 {
    public final int mode;
    public final Opened state;

    public TradingSheetContent(Opened opened, int i) {
        this.mode = i;
        this.state = opened;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // stripSuffixes is declared once here because three cases assign it inside a condition
        // before using it.
        String stripSuffixes;
        int i = this.mode;
        // marker starts as null and stays null when the position has no icon, so OrderTypeLabel
        // receives null in that case.
        Marker marker = null;
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        Opened opened = this.state;
        // z is never reassigned from false, so each ternary on it just yields its comparison
        // result.
        boolean z = false;
        switch (i) {
            case 0:
                // obj is cast to the scope, obj2 to the composer and obj3 to the changed-bits
                // Integer; any other type here throws ClassCastException.
                i1.j1_2 scope = (i1.j1_2) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.T(1 & intValue, (intValue & 17) != 16 ? true : z)) {
                    Icon2 icon2 = opened.icon;
                    if (icon2 != null) {
                        marker = DecimalParser.convertShape(icon2);
                    }
                    // Modes 0 and 4 pass 24576 as the changed value, while mode 7 passes 0 for the
                    // same call; all three pass 10 as the last argument.
                    TradeOrderRows.instance.OrderTypeLabel(marker, null, opened.direction, false, composer, 24576, 10);
                    break;
                } else {
                    composer.W();
                    break;
                }
            case 1:
                i1.j1_2 scope2 = (i1.j1_2) obj;
                c2.n_2 composer2 = (c2.n_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // When bits 1 and 2 are both clear, one of them is filled from
                // composer2.g(scope2): 4 when it returns true and 2 otherwise. This case writes it
                // with a negation but picks the same values as modes 5, 8 and the default. The
                // mask 19 then tests bits 0, 1 and 4 against 18. Example: intValue2 0 with g true
                // becomes 4, and 4 & 19 is 0, which is not 18, so T gets true.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= !composer2.g(scope2) ? 2 : 4;
                }
                if (composer2.T(1 & intValue2, (intValue2 & 19) != 18 ? true : z)) {
                    androidx.compose.ui.Modifier weight = scope2.b(modifierCompanion, 1.0f);
                    String str = opened.symbolOriginal;
                    // The shown symbol prefers symbolOriginal with suffixes stripped. It falls
                    // back to stripping symbol when symbolOriginal is null or when stripSuffixes
                    // returns null for it.
                    if (str == null || (stripSuffixes = NameSuffixes.stripSuffixes(str)) == null) {
                        stripSuffixes = NameSuffixes.stripSuffixes(opened.symbol);
                    }
                    TradeOrderRows.instance.PurchaseSaleSummary(stripSuffixes, opened.direction, opened.volume, weight, composer2, 24576);
                    break;
                } else {
                    composer2.W();
                    break;
                }
            case 2:
                i1.j1_2 scope3 = (i1.j1_2) obj;
                c2.n_2 composer3 = (c2.n_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if (composer3.T(1 & intValue3, (intValue3 & 17) != 16 ? true : z)) {
                    // Modes 2 and 6 are identical: net profit and profit percent go to
                    // ColoredValueRow with 3072 as the changed bits.
                    TradeOrderRows.instance.ColoredValueRow(opened.netProfit, opened.profitPercent, null, composer3, 3072);
                    break;
                } else {
                    composer3.W();
                    break;
                }
            case 3:
                // Mode 3 casts its first argument to AccountModePresenter, unlike every other
                // mode.
                AccountModePresenter accountModePresenter = (AccountModePresenter) obj;
                c2.n_2 composer4 = (c2.n_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if (composer4.T(1 & intValue4, (intValue4 & 17) != 16)) {
                    // The tab bar's background colour comes from the ThemeColors value read
                    // through ThemeTextStyles.localTextStyle, and its shape comes from
                    // q1.e_2.a(16).
                    TraderDetailsSections.statisticsTabBar(opened, BackgroundModifiers.background(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, modifierCompanion), 1.0f), ((ThemeColors) composer4.k(ThemeTextStyles.localTextStyle)).background, q1.e_2.a(16), false, null, 28), composer4, 0);
                    // Fixed 16 spacers separate the tab bar, the opening list and the limits list,
                    // and one more follows the last list.
                    ComposeComponentsKt.FixedSpacer(16, null, composer4, 6);
                    Opened opened2 = this.state;
                    androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, modifierCompanion), 1.0f);
                    // Each statistics row pairs a StateUpdater selector with a ValueTextFormatter
                    // over the same position. Formatter selectors 1, 2 and 3 are used here, and 4
                    // and 0 in the limits list.
                    TradeStatistics[] statisticsArr = new TradeStatistics[3];
                    statisticsArr[0] = new TradeStatistics(new StateUpdater(14), new ValueTextFormatter(opened2, 1));
                    statisticsArr[1] = new TradeStatistics(new StateUpdater(15), new ValueTextFormatter(opened2, 2));
                    statisticsArr[2] = new TradeStatistics(new StateUpdater(16), new ValueTextFormatter(opened2, 3));
                    // The list titles come from R.string.opening and R.string.limits through
                    // v20.a_2.c with the composer. Each list gets 48 and 0 as its trailing ints.
                    RalvoVoScreensKt.TradeHistoryList(Arrays.asList(statisticsArr), fillMaxWidth, v20.a_2.c(R.string.opening, composer4), composer4, 48, 0);
                    ComposeComponentsKt.FixedSpacer(16, null, composer4, 6);
                    androidx.compose.ui.Modifier fillMaxWidth2 = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, modifierCompanion), 1.0f);
                    TradeStatistics[] statisticsArr2 = new TradeStatistics[2];
                    statisticsArr2[0] = new TradeStatistics(new StateUpdater(17), new ValueTextFormatter(opened2, 4));
                    statisticsArr2[1] = new TradeStatistics(new StateUpdater(7), new ValueTextFormatter(opened2, 0));
                    RalvoVoScreensKt.TradeHistoryList(Arrays.asList(statisticsArr2), fillMaxWidth2, v20.a_2.c(R.string.limits, composer4), composer4, 48, 0);
                    ComposeComponentsKt.FixedSpacer(16, null, composer4, 6);
                    break;
                } else {
                    composer4.W();
                    break;
                }
            case 4:
                i1.j1_2 scope4 = (i1.j1_2) obj;
                c2.n_2 composer5 = (c2.n_2) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                if (composer5.T(1 & intValue5, (intValue5 & 17) != 16 ? true : z)) {
                    Icon2 icon22 = opened.icon;
                    if (icon22 != null) {
                        marker = DecimalParser.convertShape(icon22);
                    }
                    TradeOrderRows.instance.OrderTypeLabel(marker, null, opened.direction, false, composer5, 24576, 10);
                    break;
                } else {
                    composer5.W();
                    break;
                }
            case 5:
                i1.j1_2 scope5 = (i1.j1_2) obj;
                c2.n_2 composer6 = (c2.n_2) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.g(scope5) ? 4 : 2;
                }
                if (composer6.T(1 & intValue6, (intValue6 & 19) != 18 ? true : z)) {
                    androidx.compose.ui.Modifier weight2 = scope5.b(modifierCompanion, 1.0f);
                    String str2 = opened.symbolOriginal;
                    if (str2 == null || (stripSuffixes = NameSuffixes.stripSuffixes(str2)) == null) {
                        stripSuffixes = NameSuffixes.stripSuffixes(opened.symbol);
                    }
                    TradeOrderRows.instance.PurchaseSaleSummary(stripSuffixes, opened.direction, opened.volume, weight2, composer6, 24576);
                    break;
                } else {
                    composer6.W();
                    break;
                }
            case 6:
                i1.j1_2 scope6 = (i1.j1_2) obj;
                c2.n_2 composer7 = (c2.n_2) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                if (composer7.T(1 & intValue7, (intValue7 & 17) != 16 ? true : z)) {
                    TradeOrderRows.instance.ColoredValueRow(opened.netProfit, opened.profitPercent, null, composer7, 3072);
                    break;
                } else {
                    composer7.W();
                    break;
                }
            case 7:
                i1.j1_2 scope7 = (i1.j1_2) obj;
                c2.n_2 composer8 = (c2.n_2) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                if (composer8.T(1 & intValue8, (intValue8 & 17) != 16 ? true : z)) {
                    Icon2 icon23 = opened.icon;
                    if (icon23 != null) {
                        marker = DecimalParser.convertShape(icon23);
                    }
                    TradeOrderRows.instance.OrderTypeLabel(marker, null, opened.direction, false, composer8, 0, 10);
                    break;
                } else {
                    composer8.W();
                    break;
                }
            case 8:
                i1.j1_2 scope8 = (i1.j1_2) obj;
                c2.n_2 composer9 = (c2.n_2) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer9.g(scope8) ? 4 : 2;
                }
                if (composer9.T(1 & intValue9, (intValue9 & 19) != 18 ? true : z)) {
                    androidx.compose.ui.Modifier weight3 = scope8.b(modifierCompanion, 1.0f);
                    String str3 = opened.symbolOriginal;
                    if (str3 == null || (stripSuffixes = NameSuffixes.stripSuffixes(str3)) == null) {
                        stripSuffixes = NameSuffixes.stripSuffixes(opened.symbol);
                    }
                    // Mode 8 repeats modes 1 and 5 but passes 0 instead of 24576 as
                    // PurchaseSaleSummary's changed bits.
                    TradeOrderRows.instance.PurchaseSaleSummary(stripSuffixes, opened.direction, opened.volume, weight3, composer9, 0);
                    break;
                } else {
                    composer9.W();
                    break;
                }
            // The default branch handles every mode above 8. It draws only the profit Money
            // through AmountText, using the modifier from scope9.a with o2.c_2.j.
            default:
                i1.j1_2 scope9 = (i1.j1_2) obj;
                c2.n_2 composer10 = (c2.n_2) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer10.g(scope9) ? 4 : 2;
                }
                if (composer10.T(1 & intValue10, (intValue10 & 19) != 18 ? true : z)) {
                    androidx.compose.ui.Modifier align = scope9.a(modifierCompanion, o2.c_2.j);
                    Money money = opened.profit;
                    // AmountText takes its two ints first and the modifier and money last, an
                    // order unlike the other TradeOrderRows calls here.
                    TradeOrderRows.instance.AmountText(0, 0, composer10, align, money);
                    break;
                } else {
                    composer10.W();
                    break;
                }
        }
        return Unit.a;
    }
}
