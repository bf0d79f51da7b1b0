/*
 * Composable content for an AccountRef, chosen by kind. Kind 0 shows QuateVelScreen content, and
 * any other kind shows the trader details screen. Both branches wrap the call in a start and end
 * group with their own key and return null.
 */
package profitability;

import account.model.AccountRef;

import compose.UiComposer;

import kotlin.jvm.functions.Function2;

import app.ralvovo.TraderDetailsLambdas;

import app.trader.chart.QuateVelScreen;

public final class ProfitabilityContentLambda implements Function2 {
    public final int kind;
    public final AccountRef model;
    public ProfitabilityContentLambda(final AccountRef model, final int kind) {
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
                composer2.startGroup(-1920077116);
                QuateVelScreen.Content(this.model, null, composer2, 2);
                composer2.endGroup(false);
                return null;
            }
            default: {
                composer2.startGroup(1407850419);
                TraderDetailsLambdas.TraderDetailsScreen(this.model, null, composer2, 2);
                composer2.endGroup(false);
                return null;
            }
        }
    }
}
