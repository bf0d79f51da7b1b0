/*
 * Composable row content for global search results: variant 0 draws an instrument as a
 * PositionCard, and any other variant draws a trader as a TraderRow. Both paths work out whether
 * the item changed and skip the body when shouldExecute allows it. Otherwise they remember a
 * ThunkAction click handler tied to the intents and the item, so onClick stays the same object
 * across recompositions until either of them changes.
 */
package app.globalsearch;

import app.chartui.InstrumentUi;
import app.dispatch.ThunkAction;
import app.functions.ComposableContent;
import androidx.compose.runtime.Composer;
import app.trader.TraderUi;
import app.trading.ui.TradeScreens;
import app.ui2.TraderRows;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GlobalSearchSectionLambda implements ComposableContent {

    public final int variant;
    public final GlobalSearchIntents intents;

    public GlobalSearchSectionLambda(GlobalSearchIntents intents, int variant) {
        this.variant = variant;
        this.intents = intents;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (variant) {
            case 0: {
                InstrumentUi p0Instance = (InstrumentUi) p0;
                Composer composer = (Composer) p1;

                int p2Int = ((Number) p2).intValue();
                Unit result = Unit.INSTANCE;
                // When the caller left the first argument's bits under mask 6 at zero, the
                // composer decides: 4 is ORed in if the instrument changed, and 2 if not. For
                // example, flags 0 with an unchanged instrument become 2, and 2 & 19 is 2, not 18,
                // so shouldExecute receives true.
                if ((p2Int & 6) == 0) {
                    p2Int |= (composer.changed(p0Instance) ?
                            4 : 2);
                }
                if (composer.shouldExecute((p2Int & 19) != 18, p2Int & 1)) {
                    GlobalSearchIntents intentsObj = intents;
                    // The remembered handler is rebuilt when the intents instance changed, when
                    // the item was flagged changed (bits under mask 14 equal 4), or when nothing
                    // has been remembered yet.
                    boolean changed = composer.changedInstance(intentsObj) | (p2Int & 14) == 4;
                    Object it = composer.rememberedValue();
                    if (changed || it == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        it = new ThunkAction(20, intentsObj, p0Instance);
                        composer.updateRememberedValue(it);
                    }
                    // Only the first argument's change bits are forwarded to PositionCard.
                    TradeScreens.PositionCard(p0Instance, (Function0) it, null, composer, p2Int & 14, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            // Same flow for traders, except that the click handler captures the trader.
            default: {
                TraderUi trader = (TraderUi) p0;
                Composer composer = (Composer) p1;

                int p2Int = ((Number) p2).intValue();
                Unit result = Unit.INSTANCE;
                if ((p2Int & 6) == 0) {
                    p2Int |= (composer.changed(trader) ?
                            4 : 2);
                }
                if (composer.shouldExecute((p2Int & 19) != 18, p2Int & 1)) {
                    GlobalSearchIntents intentsObj = intents;
                    boolean changed = composer.changedInstance(intentsObj) | (p2Int & 14) == 4;
                    Object it = composer.rememberedValue();
                    if (changed || it == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        it = new ThunkAction(19, intentsObj, trader);
                        composer.updateRememberedValue(it);
                    }
                    TraderRows.TraderRow(trader, (Function0) it, composer, p2Int & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
