/*
 * Draws a header row for one section of a trader portfolio: pending orders (kind 0), deals (kind
 * 1) or copying trades (any other kind). Each row shows a localized title and the current size of
 * the matching list through StatisticsRows.instance.drawCountRow. When shouldExecute returns
 * false, skipToGroupEnd keeps the previous output instead of drawing again.
 */
package app.profile2;

import app.ralvovo.model.TraderPortfolio;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import resources.StringResources;

import androidx.compose.runtime.Composer;

import app.cards.StatisticsRows;

public final class TradersSectionHeaders
implements Function2 {
    public final int kind;
    /**
     * Read on each composition, so the counts reflect the lists as they are when the row
     * recomposes.
     */
    public final TraderPortfolio data;

    public TradersSectionHeaders(TraderPortfolio traderPortfolio, int kind) {
        this.kind = kind;
        this.data = traderPortfolio;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // shouldExecute receives false only when the low two bits of changed are exactly
                // 2. For example, changed values of 2 or 6 give false, while 0, 1 or 3 give true.
                // The low bit goes as the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = StringResources.getString(com.litefinance.cabinet.R.string.traderDetails_traderPortfolio_pendingOrders,
                            composer);
                    // An empty list still draws the row, with a count of 0.
                    int size = this.data.pendingOrders.size();
                    StatisticsRows.instance.drawCountRow(size, 3072, composer, title, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = StringResources.getString(com.litefinance.cabinet.R.string.traderDeals, composer);
                    int size = this.data.deals.size();
                    StatisticsRows.instance.drawCountRow(size, 3072, composer, title, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = StringResources.getString(com.litefinance.cabinet.R.string.traderDetails_traderPortfolio_copyingTrades,
                            composer);
                    int size = this.data.copyingTrades.size();
                    StatisticsRows.instance.drawCountRow(size, 3072, composer, title, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
