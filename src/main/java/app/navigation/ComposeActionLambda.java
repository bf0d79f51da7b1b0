/*
 * Renders a trade screen chosen by kind for the TradeAction it holds, when invoked with a Composer
 * and an Integer. Kind 0 casts the state to ChangeTrade and opens TradeScreen in Change mode. Kind
 * 1 casts to CloseTrade and opens PartialCloseScreen. Any other kind casts to TradeDetails and
 * opens TradeScreen in Information mode. Each call runs inside its own replace group and returns
 * null.
 */
package app.navigation;

import app.chart.flow.TradeScreenKt;
import app.trade.close.PartialCloseContent;
import app.trade.view.ChangeTrade;
import app.trade.view.CloseTrade;
import app.trade.view.TradeAction;
import app.trade.view.TradeDetails;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final TradeAction $state;
    public final int kind;

    /**
     * kind must match the concrete type of tradeAction. A mismatch is not caught here; it throws
     * ClassCastException later, on invoke.
     */
    public ComposeActionLambda(TradeAction tradeAction, int kind) {
        this.kind = kind;
        this.$state = tradeAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                $composer.startReplaceGroup(417808173);
                TradeScreenKt.TradeScreen(((ChangeTrade) this.$state).trade, app.chart.flow.TradeAction.Change, null, null, $composer, 48, 12);
                $composer.endReplaceGroup();
                return null;
            case 1:
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer2.startReplaceGroup(-1987569038);
                PartialCloseContent.PartialCloseScreen(((CloseTrade) this.$state).trade, null, $composer2, 2);
                $composer2.endReplaceGroup();
                return null;
            default:
                Composer $composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer3.startReplaceGroup(-786424011);
                TradeScreenKt.TradeScreen(((TradeDetails) this.$state).trade, app.chart.flow.TradeAction.Information, null, null, $composer3, 48, 12);
                $composer3.endReplaceGroup();
                return null;
        }
    }
}
