/*
 * Composable item content for a lazy list, with two modes chosen by the constructor. In mode 0
 * each index picks a WalletTab and renders it as a status card; its icon, tint, container colour
 * and label depend on the tab, and its click action is bound to the tab and the openWallets
 * callback. In mode 1 each index picks a LotNumber, looks up its Win in the captured map and
 * renders a ticket row with that win's prize title. Both modes let the composer decide between
 * running the body and skipping the group.
 */
package app.ui.more;

import app.competition.EntityId;
import app.competition.LotNumber;
import app.competition.Win;
import app.contests.ui.NewYearChallengeScreens;
import androidx.compose.runtime.Composer;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui2.StatusFilters;
import user.WalletTab;

import helpers.MapHashing;

import runtime.ArityLambda;

import text.TextResource;

import functions.QuadFunction;

import lazylist.TabScope;

import androidx.compose.ui.Modifier;
import com.litefinance.cabinet.R;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FinanceActionsContent extends ArityLambda implements QuadFunction {
    public final int kind;
    public final List items;
    public final boolean highlightWallets;
    /**
     * Holds a Function1 in mode 0 and a Map in mode 1, and each branch casts it to its own type.
     */
    public final Object lookup;

    @Override
    public final Object invoke(Object a1, Object a2, Object a3, Object a4) { switch(this.kind) { case 0: {
        TabScope $this$item = (TabScope) a1;
        int index = ((Number)a2).intValue();
        Composer $composer = (Composer) a3;
        int $changed = ((Number)a4).intValue();
        int $dirty = $changed;
        Function1 openWallets = (Function1) lookup;
        // When the incoming bits under mask 6 are 0, the composer is asked about the scope, adding
        // 4 if it changed or 2 if not. Mask 48 does the same for the index, with 32 or 16.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($this$item) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInt(index) ? 32 : 16;
        }
        // The second argument is false only when the masked flags equal 146, which is 2, 16 and
        // 128 set with the lowest bit clear. With incoming flags 0 and nothing changed, dirty is
        // 18, and 18 & 147 is 18, so the body runs. With incoming 128 the same case gives 146.
        if ($composer.shouldRun($dirty & 1, ($dirty & 147) != 146)) {
            final WalletTab tab = (WalletTab)items.get(index);
            $composer.startReplaceGroup(1714309368);
            int icon;
            // Ordinal 0 never gets a card and throws. Ordinals 1 and 2 share an icon, and an
            // ordinal above 6 throws NoWhenBranchMatchedException.
            switch (tab.ordinal()) {
                case 0:
                    throw new IllegalStateException("FinanceActions.All is a separate button");
                case 1:
                    icon = R.drawable.ic_arrow_down_circle_bulk_24;
                    break;
                case 2:
                    icon = R.drawable.ic_arrow_down_circle_bulk_24;
                    break;
                case 3:
                    icon = R.drawable.ic_arrow_transfer_bulk_24;
                    break;
                case 4:
                    icon = R.drawable.ic_wallet_bulk_24;
                    break;
                case 5:
                    icon = R.drawable.ic_history_bulk_24;
                    break;
                case 6:
                    icon = R.drawable.ic_more_bulk_24;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            long iconTint;
            // Each colour read sits in its own replace group with a branch-specific key, so the
            // demo and regular branches are recorded as distinct groups. Ordinal 0 closes its
            // group before throwing.
            switch (tab.ordinal()) {
                case 0:
                    $composer.startReplaceGroup(737263645);
                    $composer.endReplaceGroup();
                    throw new IllegalStateException("FinanceActions.All is a separate button");
                case 1:
                    $composer.startReplaceGroup(737257083);
                    iconTint = ((ThemeColors)$composer.consume(ThemeTextStyles.localColors)).demoIconTint;
                    $composer.endReplaceGroup();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    $composer.startReplaceGroup(737262330);
                    iconTint = ((ThemeColors)$composer.consume(ThemeTextStyles.localColors)).iconTint;
                    $composer.endReplaceGroup();
                    break;
                default:
                    // The value returned by missingBranch is thrown for any ordinal outside 0 to
                    // 6.
                    throw MapHashing.missingBranch(737255434, $composer, false);
            }
            long container;
            // Same pattern as the tint: ordinal 1 reads the demo container colour, and ordinals 2
            // to 6 read the regular one.
            switch (tab.ordinal()) {
                case 0:
                    $composer.startReplaceGroup(-590338128);
                    $composer.endReplaceGroup();
                    throw new IllegalStateException("FinanceActions.All is a separate button");
                case 1:
                    $composer.startReplaceGroup(-590344969);
                    container = ((ThemeColors)$composer.consume(ThemeTextStyles.localColors)).demoContainer;
                    $composer.endReplaceGroup();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    $composer.startReplaceGroup(-590339443);
                    container = ((ThemeColors)$composer.consume(ThemeTextStyles.localColors)).container;
                    $composer.endReplaceGroup();
                    break;
                default:
                    throw MapHashing.missingBranch(-590346618, $composer, false);
            }
            TextResource label;
            // Each label is a TextResource that StatusFilters.singleFilter builds from a string
            // resource id.
            switch (tab.ordinal()) {
                case 0:
                    throw new IllegalStateException("FinanceActions.All is a separate button");
                case 1:
                    label = StatusFilters.singleFilter(R.string.replenish_demoAccount);
                    break;
                case 2:
                    label = StatusFilters.singleFilter(R.string.replenish);
                    break;
                case 3:
                    label = StatusFilters.singleFilter(R.string.more_cell_transfer);
                    break;
                case 4:
                    label = StatusFilters.singleFilter(R.string.wallets);
                    break;
                case 5:
                    label = StatusFilters.singleFilter(R.string.history);
                    break;
                case 6:
                    label = StatusFilters.singleFilter(R.string.more);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Only the Wallets tab can be highlighted, and only when the captured flag is set.
            boolean highlighted = highlightWallets && tab == WalletTab.Wallets;
            // The click action is remembered and only recreated when its inputs change.
            boolean inputsChanged = $composer.changed(openWallets) | $composer.changedInt(tab.ordinal());
            // The non-short-circuit | makes both changed checks run on every pass, so the composer
            // reads its slots in the same order each time. An empty stored slot also forces a new
            // TabClickAction.
            Object onClick = $composer.nextSlot();
            if (inputsChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new TabClickAction(0, openWallets, tab);
                $composer.updateSlot(onClick);
            }
            MoreScreenKt.statusCard(label, icon, iconTint, container, highlighted, (Function0)onClick, null, $composer, 0);
            $composer.endReplaceGroup();
        } else {
            // Skipping keeps what was composed for this item on an earlier pass.
            $composer.skipGroup();
        }
        return Unit.INSTANCE; }
        default: {
        TabScope $this$item = (TabScope) a1;
        int index = ((Number)a2).intValue();
        final Composer $composer = (Composer) a3;
        int $changed = ((Number)a4).intValue();
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($this$item) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInt(index) ? 32 : 16;
        }
        if ($composer.shouldRun($dirty & 1, ($dirty & 147) != 146)) {
            // In mode 1 the items hold LotNumber values and lookup is a Map keyed by EntityId.
            final LotNumber number = (LotNumber)items.get(index);
            $composer.startReplaceGroup(2008236782);
            Modifier modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f);
            final Map topupLookup = (Map)lookup;
            long numberId = number.numberId;
            // A fresh EntityId wraps the number's id for the lookup, so the map must hold an equal
            // EntityId key. With no entry, prizeTitle stays null.
            Win win = (Win)topupLookup.get(new EntityId(numberId));
            final String prizeTitle = win != null ? win.prizeTitle : null;
            // The captured boolean goes to ticketRow as its third argument, followed by false, the
            // composer and the flags 48 and 16.
            NewYearChallengeScreens.ticketRow(number, modifier, highlightWallets, prizeTitle, false, $composer, 48, 16);
            $composer.endReplaceGroup();
        } else {
            $composer.skipGroup();
        }
        return Unit.INSTANCE; }
    } }

    /**
     * Mode 0: the items are WalletTab values and the callback is kept in lookup.
     */
    public FinanceActionsContent(List items, boolean highlightWallets, Function1 openWallets) { super(4); this.kind = 0; this.items = items; this.highlightWallets = highlightWallets; this.lookup = openWallets; }
    /**
     * Mode 1: the items are LotNumber values and the map is kept in lookup.
     */
    public FinanceActionsContent(List items, Map topupLookup, boolean highlightWallets) { super(4); this.kind = 1; this.items = items; this.lookup = topupLookup; this.highlightWallets = highlightWallets; }
}
