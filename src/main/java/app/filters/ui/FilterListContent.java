/*
 * Composes the trader list for one period. When that period's traders list is empty it shows a
 * clear button; otherwise it calls renderCheckableItem and DashboardUtils.PriceChart over the
 * traders. It reads the TraderCategoryState in stateHolder, which FilterSheetContent creates for
 * each period. Its click and item callbacks are cached in the composer's remembered slots, so they
 * are rebuilt only when their inputs change. The two outcomes run in separate replaceable groups
 * with distinct keys.
 */
package app.filters.ui;

import app.cards.RalvoVoScreensKt;

import app.ui.compose2.ButtonKt;

import app.ralvovo.model.AccountItem;

import app.items.TraderItemsBuilder;

import app.layout.PaddingValues;

import app.lists.CalendarHolder;
import app.lists.LazyListStateFactory;

import app.modifier.Modifier;
import app.modifier.ModifierCompanion;

import app.task.ComposeUtils;
import app.task.Composer;
import app.task.ComposerEmpty;
import app.task.EmptyMarker;
import app.task.MutableState;
import app.task.State;

import app.util3.DashboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterListContent implements Function2 {
    /**
     * Receives FilterSheetContent's topInset. It becomes the last value of contentPadding and the
     * padding argument in the empty-state modifier chain.
     */
    public final float padding;
    public final AccountItem period;
    public final HomeState model;
    /**
     * Receives FilterSheetContent's bottomInset and is passed only to TabsContent.
     */
    public final float spacing;
    /**
     * Used only for TabsContent. The list state given to renderCheckableItem and PriceChart is a
     * separate one, remembered inside this composition.
     */
    public final CalendarHolder listState;
    public final MutableState stateHolder;
    public final TraderViewState state;

    public FilterListContent(
            float padding,
            AccountItem period,
            HomeState model,
            float spacing,
            CalendarHolder listState,
            MutableState stateHolder,
            TraderViewState state) {
        this.padding = padding;
        this.period = period;
        this.model = model;
        this.spacing = spacing;
        this.listState = listState;
        this.stateHolder = stateHolder;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = ((Composer) p1);
        int changed = (Integer) p2;
        // Here the skip test looks at the low two bits: (changed & 3) != 2 is false for values
        // such as 2 or 6, and the body is then skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            State stateHolder = this.stateHolder;
            // isEmpty decides which of the two groups runs on this pass, and it is read from the
            // same holder the item builder later uses.
            boolean isEmpty =
                    ((Boolean)
                                    ComposeUtils.rememberState(
                                                    ((TraderCategoryState) stateHolder.getValue()).traders.isEmpty(),
                                                    composer)
                                            .getValue())
                            .booleanValue();
            float padding = this.padding;
            AccountItem period = this.period;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (isEmpty) {
                // Each path opens its own group with a distinct key and closes it with
                // endReplaceableGroup before leaving the branch.
                composer.startReplaceableGroup(-900580953);
                float horizontal = 16;
                float vertical = 112;
                float end = 16;
                float bottom = 16;
                // The chain applies the fixed values 16, 112, 16 and 16 first, then a call that
                // sets only its fourth value to padding with flag 7, then d_2.c with 1.0F.
                Modifier baseModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.q(
                                androidx.compose.foundation.layout.a_2.p(companion, horizontal, vertical, end, bottom),
                                0.0F, 0.0F, 0.0F, padding, 7),
                        1.0F);
                ClearButtonKt.clearButton(period, baseModifier, composer, 0);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-900248602);
                CalendarHolder listState = LazyListStateFactory.rememberLazyListState(
                        0, composer, 0, 3);
                int traderCount =
                        ((Number)
                                        ComposeUtils.rememberState(
                                                        ((TraderCategoryState) stateHolder.getValue()).traders.size(),
                                                        composer)
                                                .getValue())
                                .intValue();
                HomeState model = this.model;
                // The bitwise | runs both changed calls on every pass instead of stopping at the
                // first change. The SelectItemAction is rebuilt when model or the period's ordinal
                // changes, or when the slot still holds ComposerEmpty.EMPTY; otherwise the
                // remembered instance is reused.
                boolean selectChanged = composer.changed(model) | composer.changed(period.ordinal());
                Object onItemSelected = composer.rememberedValue();
                EmptyMarker empty = ComposerEmpty.EMPTY;
                if (selectChanged || onItemSelected == empty) {
                    onItemSelected = new SelectItemAction(model, period, 0);
                    composer.updateRememberedValue(onItemSelected);
                }
                ButtonKt.renderCheckableItem(listState, traderCount, (Function0) onItemSelected, 0, composer, 0);
                Modifier modifier = RalvoVoScreensKt.TabsContent(
                        androidx.compose.foundation.layout.d_2.c(companion, 1.0F), spacing, this.listState, composer);
                float inset = 16;
                // Example: with padding = 24, contentPadding is (16, 16, 16, 24).
                PaddingValues contentPadding = new PaddingValues(inset, inset, inset, padding);
                boolean holderChanged = composer.changed(stateHolder);
                TraderViewState state = this.state;
                // Same caching rule as above, but the item builder also depends on stateHolder and
                // state. A change in any of the four inputs rebuilds the TraderItemsBuilder.
                boolean itemsChanged = holderChanged | composer.changed(state) | composer.changed(model) | composer.changed(period.ordinal());
                Object onSelect = composer.rememberedValue();
                if (itemsChanged || onSelect == empty) {
                    onSelect = new TraderItemsBuilder(stateHolder, state, model, period, 1);
                    composer.updateRememberedValue(onSelect);
                }
                // Only the modifier, list state, padding, cached builder, composer and the
                // trailing 0 and 504 are given real values; the other arguments are passed as null
                // or false.
                DashboardUtils.PriceChart(modifier, listState, contentPadding, false, null, null, null, false, null, (Function1) onSelect, composer, 0, 504);
                composer.endReplaceableGroup(false);
            }
        } else {
            // When the skip test fails, none of the branch work runs, and the method still returns
            // Unit.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
