/*
 * Composable content for an AccountId, chosen by kind. Kind 0 shows the trade history screen, and
 * any other kind shows trade details. Each branch wraps its call in its own start and end group
 * and returns null.
 */
package profitability;

import cache.model.AccountId;

import compose.UiComposer;

import kotlin.jvm.functions.Function2;

import tradedetails.TradeDetailsKt;

import tradehistory.TradeHistoryScreenKt;

public final class ProfitabilityPreviewLambda implements Function2 {
    public final int kind;
    public final AccountId model;
    public ProfitabilityPreviewLambda(final AccountId model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        final UiComposer composer2 = (UiComposer) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                composer2.startGroup(-1505050578);
                TradeHistoryScreenKt.TradeHistoryScreen(this.model, null, composer2, 2);
                composer2.endGroup(false);
                return null;
            }
            default: {
                composer2.startGroup(-1786850250);
                TradeDetailsKt.TradeDetails(this.model, null, composer2, 2);
                composer2.endGroup(false);
                return null;
            }
        }
    }
}
