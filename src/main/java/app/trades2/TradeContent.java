/*
 * Slot content for a Copying, chosen by the index fixed at construction. Indexes 0 and 4 draw a
 * clock status row from title, subtitle and active; 0 also passes showStatus, and 4 passes false.
 * Indexes 1 and 5 draw a weighted CopyingStatus from label and amount, and 1 formats the label
 * first. Index 2 draws a ColoredValueRow of profit and profitValue. Index 3 builds a tab bar and
 * two statistics lists, and any other index draws profit as AmountText. Each branch casts its own
 * first argument: a RowScope, or an AccountModePresenter for index 3.
 */
package app.trades2;

import app.cards.RalvoVoScreensKt;
import app.cards.TradeStatistics;
import app.chart.model.Copying;
import app.corner.CornerSizeDefaults;
import app.dashboard.RowTextFormatter;
import app.dashboard.StateUpdater;
import app.flow.transform.AccountModePresenter;
import app.functions.ComposableContent;
import app.layout.RowScope;
import androidx.compose.ui.Modifier;
import app.profile2.TraderDetailsSections;
import app.resources.StringResources;
import androidx.compose.runtime.Composer;
import app.trading.ui.TradeOrderRows;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeLocals;
import app.ui2.Surface2;
import app.util3.TextFormats;

import com.litefinance.cabinet.R;

import currency2.Money;

import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.Unit;

public final class TradeContent implements ComposableContent {
    /**
     * Selects the branch in invoke; TradeCardsKt builds indexes 0, 1 and 2.
     */
    public final int index;
    public final Copying state;

    public TradeContent(Copying copying, int i) {
        this.index = i;
        this.state = copying;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int index = this.index;
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // i = 4 is the flag ORed in when the composer reports the row scope changed.
        int i = 4;
        Copying state = this.state;
        // z1 only supplies the false case in the skip tests of index 4, index 5 and the default
        // branch.
        boolean z1 = false;
        switch (index) {
            case 0: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The row scope is not used, so only bits 0 and 4 are checked. Flags 16 with bit 0
                // clear make the first argument false.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    String title = state.title;
                    String subtitle = state.subtitle;
                    boolean active = state.active;
                    boolean showStatus = state.showStatus;
                    // The trailing 0 and 4 are the flag arguments.
                    TradeOrderRows.instance.ClockStatusRow(title, subtitle, null, active, showStatus, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The row scope group is filled only when the caller left bits 1 to 3 at 0: 2 if
                // unchanged, 4 if changed. Unchanged scope plus caller bit 16 with bit 0 clear
                // gives 18, and the first argument becomes false.
                if ((intValue & 6) == 0) {
                    intValue |= !composer.changed(rowScope) ? 2 : i;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    Modifier modifier = rowScope.weight(companion, 1.0F);
                    // Index 1 passes the label through TextFormats.format, while index 5 passes it
                    // as is.
                    String label = TextFormats.format(state.label);
                    Money amount = state.amount;
                    boolean active = state.active;
                    boolean showStatus = state.showStatus;
                    TradeOrderRows.instance.CopyingStatus(label, amount, modifier, active, showStatus, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    Money profit = state.profit;
                    BigDecimal profitValue = state.profitValue;
                    TradeOrderRows.instance.ColoredValueRow(profit, profitValue, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // For index 3 the first argument is an AccountModePresenter, not a RowScope.
                AccountModePresenter accountModePresenter = (AccountModePresenter) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // f = 16 is reused as the a_2.o argument, the tab bar's corner size and each
                    // spacer's size.
                    float f = 16;
                    // The tab bar sits on a cardColor background with allCornersDp(16) over the
                    // layout modifier chain.
                    TraderDetailsSections.tabBar(
                            state,
                            Surface2.background(
                                    androidx.compose.foundation.layout.d_2.c(
                                            androidx.compose.foundation.layout.a_2.o(f, 0.0F, 2, companion), 1.0F),
                                    ((ThemeColors) composer.consume(ThemeLocals.colors)).cardColor,
                                    CornerSizeDefaults.allCornersDp(f),
                                    false,
                                    null,
                                    28),
                            composer,
                            0);
                    // A 16 FixedSpacer follows the tab bar and each of the two lists.
                    ComposeComponentsKt.FixedSpacer(f, null, composer, 6);

                    Modifier modifier = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.o(f, 0.0F, 2, companion), 1.0F);
                    // The opening section lists four statistics, each pairing a StateUpdater with
                    // a RowTextFormatter over state at positions 1 to 4.
                    RalvoVoScreensKt.TradeHistoryList(
                            Arrays.asList(new TradeStatistics[]{
                                    new TradeStatistics(new StateUpdater(8), new RowTextFormatter(state, 1)),
                                    new TradeStatistics(new StateUpdater(10), new RowTextFormatter(state, 2)),
                                    new TradeStatistics(new StateUpdater(11), new RowTextFormatter(state, 3)),
                                    new TradeStatistics(new StateUpdater(12), new RowTextFormatter(state, 4))}),
                            modifier,
                            StringResources.stringResource(R.string.opening, composer),
                            composer,
                            48,
                            0);
                    ComposeComponentsKt.FixedSpacer(f, null, composer, 6);

                    // Built again with the same arguments as the chain above.
                    Modifier modifier2 = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.o(f, 0.0F, 2, companion), 1.0F);
                    // The limits section has two rows, using formatter positions 5 and 0.
                    RalvoVoScreensKt.TradeHistoryList(
                            Arrays.asList(new TradeStatistics[]{
                                    new TradeStatistics(new StateUpdater(13), new RowTextFormatter(state, 5)),
                                    new TradeStatistics(new StateUpdater(9), new RowTextFormatter(state, 0))}),
                            modifier2,
                            StringResources.stringResource(R.string.limits, composer),
                            composer,
                            48,
                            0);
                    ComposeComponentsKt.FixedSpacer(f, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Same skip test as index 0.
                if (composer.shouldExecute((intValue & 0x11) != 16 ? true : z1, intValue & 1)) {
                    String title = state.title;
                    String subtitle = state.subtitle;
                    boolean active = state.active;
                    // showStatus is fixed to false here, with flags 0 and 20.
                    TradeOrderRows.instance.ClockStatusRow(title, subtitle, null, active, false, composer, 0, 20);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= !composer.changed(rowScope) ? 2 : i;
                }
                // Same row scope handling and skip test as index 1.
                if (composer.shouldExecute((intValue & 0x13) != 18 ? true : z1, intValue & 1)) {
                    Modifier modifier = rowScope.weight(companion, 1.0F);
                    String label = state.label;
                    Money amount = state.amount;
                    boolean active = state.active;
                    // The label is passed unformatted and showStatus is false, with flags 0 and
                    // 16.
                    TradeOrderRows.instance.CopyingStatus(label, amount, modifier, active, false, composer, 0, 16);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute((intValue & 0x11) != 16 ? true : z1, intValue & 1)) {
                    Money profit = state.profit;
                    // Any index other than 0 to 5, such as 6 or -1, lands here and draws only
                    // profit through AmountText.
                    TradeOrderRows.instance.AmountText(0, 2, composer, null, profit);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
