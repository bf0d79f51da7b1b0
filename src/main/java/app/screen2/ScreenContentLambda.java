/*
 * Three-argument composable callback that renders one part of a pending-order screen from the
 * stored PendingOrder, picked by mode: an OrderTypeLabel, an InstrumentTitle, a PendingLimitRow,
 * or a details card. Each branch reads its Composer and changed flags from the second and third
 * arguments. It runs its body only when composer.shouldExecute allows, otherwise calls
 * skipToGroupEnd, and then returns Unit.a. Only the InstrumentTitle branches use the first
 * argument, as a j1_2 scope. Several modes share a body and differ only in the flag value passed
 * to TradeOrderRows.
 */
package app.screen2;

import app.chart.model.PendingOrder;
import app.design.IconState;
import app.design.Spacers;
import app.labels.LabelLambda;
import app.profile2.OrderDetailsAction;
import app.profile2.TraderDetailsSections;
import app.text2.NameSuffixes;
import app.trading.ui.TradeOrderRows;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.SectionRow;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeLocals;
import app.ui2.BackgroundModifiers;
import app.util3.IconMapper;
import app.util4.StringResources;

import androidx.compose.runtime.Composer;

import com.litefinance.cabinet.R;

import kotlin.jvm.functions.Function3;

import i1.j1_2;

import account.model.Icon2;

import java.util.Arrays;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements l {

    /**
     * Set at construction; values 0 to 8 have their own cases, and every other value falls through
     * to the default price row.
     */
    public final int mode;

    public final PendingOrder state;

    public ScreenContentLambda(PendingOrder state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o3) {
        int mode = this.mode;
        // Null when the order has no icon, and passed to OrderTypeLabel as is.
        IconState noIcon = null;
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        PendingOrder state = this.state;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o3;
                // Skips only when changed & 0x11 equals 16, that is, bit 4 set and bit 0 clear:
                // changed 16 skips, while 0 or 17 runs the body.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Icon2 icon = state.icon;
                    IconState iconState = icon != null ? IconMapper.toIconState(icon) : noIcon;
                    // Passes the order side with a false flag, unlike mode 3, which passes no side
                    // and true.
                    TradeOrderRows.INSTANCE.OrderTypeLabel(iconState, null, state.side, false, composer, 24576, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 1:
            case 4: {
                j1_2 scope = (j1_2) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o3;
                // When bits 1–2 of changed are zero, they are set to 4 or 2 from
                // composer.changed(scope), so that the 0x13 test below covers the scope.
                if ((changed & 6) == 0) {
                    // Example: changed 16 with an unchanged scope becomes 18, and 18 & 0x13 is 18,
                    // so the body is skipped; a changed scope gives 20, and 20 & 0x13 is 16, so
                    // the body runs.
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // The title modifier comes from the scope, so this branch must be invoked with
                    // a j1_2 first argument; any other type throws ClassCastException.
                    Modifier modifier = scope.b(companion, 1.0F);
                    String alias = state.instrumentAlias;
                    String title;
                    // Prefers the formatted alias; when the alias is null, or NameSuffixes.format
                    // returns null for it, the instrument name is formatted instead.
                    if (alias == null || (title = NameSuffixes.format(alias)) == null) {
                        title = NameSuffixes.format(state.instrumentName);
                    }
                    TradeOrderRows.INSTANCE.InstrumentTitle(title, state.side, state.amount, modifier, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 2:
            case 5: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Shows the opening and target prices with side and type; modes 2 and 5 pass
                    // 196608 as flags, while the default branch passes 0.
                    TradeOrderRows.INSTANCE.PendingLimitRow(state.openPrice, state.targetPrice, state.side, state.type, null, composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 3: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Icon2 icon = state.icon;
                    IconState iconState = icon != null ? IconMapper.toIconState(icon) : noIcon;
                    TradeOrderRows.INSTANCE.OrderTypeLabel(iconState, null, null, true, composer, 27648, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 6: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The one value 16 serves as horizontal padding, as the argument to q1.e_2.a
                    // for the card background, and as every vertical gap between sections.
                    float spacing = 16;
                    // investorTabBar gets a modifier built from the layout helpers and then given
                    // the theme's cardBackground, read through ThemeLocals.localColors.
                    TraderDetailsSections.investorTabBar(state,
                            BackgroundModifiers.background(androidx.compose.foundation.layout.d_2.c(
                                    androidx.compose.foundation.layout.a_2.o(spacing, 0.0F, 2, companion), 1.0F),
                                    ((ThemeColors) composer.consume(ThemeLocals.localColors)).cardBackground,
                                    q1.e_2.a(spacing), false, null, 28),
                            composer, 0);
                    Spacers.verticalSpacer(spacing, null, composer, 6);
                    // Each section builds its own modifier chain instead of sharing one instance;
                    // the opening section lists three rows, each pairing a LabelLambda with an
                    // OrderDetailsAction over the same state.
                    Modifier openingModifier = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.o(spacing, 0.0F, 2, companion), 1.0F);
                    ComposeComponentsKt.DetailsSection(Arrays.asList(new SectionRow[]{
                                    new SectionRow(new LabelLambda(12), new OrderDetailsAction(state, 1)),
                                    new SectionRow(new LabelLambda(13), new OrderDetailsAction(state, 2)),
                                    new SectionRow(new LabelLambda(14), new OrderDetailsAction(state, 3))}),
                            openingModifier, StringResources.string(R.string.opening, composer), composer, 48, 0);
                    Spacers.verticalSpacer(spacing, null, composer, 6);
                    Modifier limitsModifier = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.o(spacing, 0.0F, 2, companion), 1.0F);
                    // The limits section has two rows and is separated from the opening section,
                    // and from the end, by spacers of the same 16 height.
                    ComposeComponentsKt.DetailsSection(Arrays.asList(new SectionRow[]{
                                    new SectionRow(new LabelLambda(15), new OrderDetailsAction(state, 4)),
                                    new SectionRow(new LabelLambda(11), new OrderDetailsAction(state, 0))}),
                            limitsModifier, StringResources.string(R.string.limits, composer), composer, 48, 0);
                    Spacers.verticalSpacer(spacing, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 7: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Icon2 icon = state.icon;
                    IconState iconState = icon != null ? IconMapper.toIconState(icon) : noIcon;
                    // Same label as mode 0, but with flags 0 instead of 24576.
                    TradeOrderRows.INSTANCE.OrderTypeLabel(iconState, null, state.side, false, composer, 0, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 8: {
                j1_2 scope = (j1_2) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o3;
                // Same scope flag update and 0x13 skip test as modes 1 and 4; only the flags
                // passed to InstrumentTitle differ, 0 here against 24576 there.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    Modifier modifier = scope.b(companion, 1.0F);
                    String alias = state.instrumentAlias;
                    String title;
                    if (alias == null || (title = NameSuffixes.format(alias)) == null) {
                        title = NameSuffixes.format(state.instrumentName);
                    }
                    TradeOrderRows.INSTANCE.InstrumentTitle(title, state.side, state.amount, modifier, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Reached for mode 9 and any other value outside 0 to 8; draws the same price
                    // row as modes 2 and 5, but with flags 0.
                    TradeOrderRows.INSTANCE.PendingLimitRow(state.openPrice, state.targetPrice, state.side, state.type, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
        }
    }
}
