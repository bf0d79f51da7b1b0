/*
 * Renders the rows of one trader portfolio list by kind: pending orders (0), deals (1) or copying
 * trades (any other). Each row gets a click action built from onItemClick and its item. A border
 * is drawn on every row after the first, in the theme's border color read from the composer. Click
 * actions are remembered per row and rebuilt only when the handler or the item changes. When
 * shouldExecute returns false, skipToGroupEnd keeps the earlier rows.
 */
package app.profile2;

import app.ui.compose2.ButtonKt;

import app.instrument.detail.IndexedClickAction;

import collections.CollectionIndexKt;

import app.ralvovo.model.TraderPortfolio;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.chart.model.Copying;

import app.chart.model.Opened;

import app.chart.model.PendingOrder;

import androidx.compose.runtime.Composer;

import app.ui.theme.ThemeColors;

import app.ui.theme.ThemeTextStyles;

import app.trading.ui.EventCallback;

public final class TradersSectionList
implements Function2 {
    public final int kind;
    public final TraderPortfolio data;
    /**
     * Click handler shared by all rows. It is captured into each row's remembered action, so a new
     * handler rebuilds every action on the next composition.
     */
    public final Function1 onItemClick;

    public TradersSectionList(TraderPortfolio traderPortfolio, Function1 onItemClick, int kind) {
        this.kind = kind;
        this.data = traderPortfolio;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same skip rule as the section headers: shouldExecute gets false only when the
                // low two bits of changed are 2; otherwise every row is emitted again.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object element : this.data.pendingOrders) {
                        int nextIndex = index + 1;
                        // index becomes negative only after more than Integer.MAX_VALUE elements
                        // wrap the int, and then CollectionIndexKt.throwIndexOverflow is called.
                        if (index < 0) {
                            CollectionIndexKt.throwIndexOverflow();
                            throw null;
                        }
                        PendingOrder pendingOrder = (PendingOrder) element;
                        // Every row except the first gets a border
                        Modifier modifier = ButtonKt.withBorder(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F),
                                ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).border, index != 0);
                        Function1 onItemClick = this.onItemClick;
                        // The non-short-circuit | makes both changed calls run on each pass, so
                        // each row records both values in its slots. With ||, a true first result
                        // would skip the second record.
                        boolean invalid = composer.changed(onItemClick) | composer.changed(pendingOrder);
                        Object onClick = composer.rememberedValue();
                        // getEmpty marks a slot with nothing remembered yet, as on the first
                        // composition, so an action is built then too. Slots belong to the loop
                        // position, so a reordered item also reads as changed.
                        if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            onClick = new IndexedClickAction(onItemClick, pendingOrder, 5);
                            composer.updateRememberedValue(onClick);
                        }
                        // The row composable receives the bordered modifier built around the
                        // remembered action, and 0 as its changed flags.
                        TraderDetailsSections.investorTabBar(pendingOrder,
                                androidx.compose.foundation.a_2.d(modifier, false, null, null, (Function0) onClick, 7), composer,
                                0);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object element : this.data.deals) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionIndexKt.throwIndexOverflow();
                            throw null;
                        }
                        Opened opened = (Opened) element;
                        // Same per-row steps as pending orders: a border after the first row, and
                        // an EventCallback remembered against the handler and the deal.
                        Modifier modifier = ButtonKt.withBorder(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F),
                                ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).border, index != 0);
                        Function1 onItemClick = this.onItemClick;
                        boolean invalid = composer.changed(onItemClick) | composer.changed(opened);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            onClick = new EventCallback(onItemClick, opened, 18);
                            composer.updateRememberedValue(onClick);
                        }
                        TraderDetailsSections.statisticsTabBar(opened,
                                androidx.compose.foundation.a_2.d(modifier, false, null, null, (Function0) onClick, 7), composer,
                                0);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object element : this.data.copyingTrades) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionIndexKt.throwIndexOverflow();
                            throw null;
                        }
                        Copying copying = (Copying) element;
                        // Same per-row steps again. The remembered action here is DeferredAction
                        // kind 0, which calls onItemClick with this Copying item when invoked.
                        Modifier modifier = ButtonKt.withBorder(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F),
                                ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).border, index != 0);
                        Function1 onItemClick = this.onItemClick;
                        boolean invalid = composer.changed(onItemClick) | composer.changed(copying);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            onClick = new DeferredAction(0, onItemClick, copying);
                            composer.updateRememberedValue(onClick);
                        }
                        TraderDetailsSections.tabBar(copying,
                                androidx.compose.foundation.a_2.d(modifier, false, null, null, (Function0) onClick, 7), composer,
                                0);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
