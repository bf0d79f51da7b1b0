/*
 * Composes the partial-close screen for the trade held by a CloseTrade state, wrapped in a replace
 * group, and returns null. All four branches make the identical call; kind only decides which
 * group key is used, so each kind keeps its own group.
 */
package app.navigation;

import app.chart.flow.CloseTrade;
import app.chart.flow.TradeFlowIntent;
import app.trade.close.PartialCloseContent;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeStatusLambda implements Function2 {
    public final TradeFlowIntent $state;
    public final int kind;

    /**
     * tradeFlowIntent must be an app.chart.flow CloseTrade for every kind, because each branch
     * casts to it; any other TradeFlowIntent throws ClassCastException on invoke.
     */
    public ComposeStatusLambda(TradeFlowIntent tradeFlowIntent, int kind) {
        this.kind = kind;
        this.$state = tradeFlowIntent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                $composer.startReplaceGroup(-366878079);
                PartialCloseContent.PartialCloseScreen(((CloseTrade) this.$state).trade, null, $composer, 2);
                $composer.endReplaceGroup();
                return null;
            case 1:
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer2.startReplaceGroup(1044331913);
                PartialCloseContent.PartialCloseScreen(((CloseTrade) this.$state).trade, null, $composer2, 2);
                $composer2.endReplaceGroup();
                return null;
            case 2:
                Composer $composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer3.startReplaceGroup(831319879);
                PartialCloseContent.PartialCloseScreen(((CloseTrade) this.$state).trade, null, $composer3, 2);
                $composer3.endReplaceGroup();
                return null;
            // Covers kind 3 and any other unlisted value.
            default:
                Composer $composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer4.startReplaceGroup(1241930245);
                PartialCloseContent.PartialCloseScreen(((CloseTrade) this.$state).trade, null, $composer4, 2);
                $composer4.endReplaceGroup();
                return null;
        }
    }
}
