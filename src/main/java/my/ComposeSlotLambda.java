/*
 * Draws one of three screens into the given composer, choosing the cast applied to screen and the
 * screen function to call from the variant fixed at construction. Each branch opens a group with
 * its own key, calls the screen function, then closes that group before returning null. The second
 * argument is unboxed as an Integer and otherwise ignored.
 */
package my;

import analytics5.AnalyticsDetails;
import analytics5.AnalyticsList;
import analytics.AnalyticsScreen;
import analytics5.InstrumentsList;
import analyticslist.AnalyticsListScreenKt;
import instrument.InstrumentDetailsHost;
import runtime.Composer;
import app.trading3.TradeScreenKt;

import kotlin.jvm.functions.Function2;

// Renders the screen picked by variant inside its own composer group.
public final class ComposeSlotLambda implements Function2 {
    /**
     * Branches 0 and 1 are explicit; every other value, such as 2, falls through to the trading
     * screen.
     */
    public final int variant;
    public final AnalyticsScreen screen;

    public ComposeSlotLambda(AnalyticsScreen screen, int i) {
        this.variant = i;
        this.screen = screen;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                composer.startGroup(247459915);
                InstrumentDetailsHost.InstrumentDetailsContent(((AnalyticsDetails) this.screen).analytics, null, composer, 2);
                composer.endGroup(false);
                return null;
            case 1:
                composer.startGroup(-348583490);
                AnalyticsListScreenKt.AnalyticsListContent(((AnalyticsList) this.screen).tab, null, composer, 2);
                composer.endGroup(false);
                return null;
            default:
                composer.startGroup(-2037372412);
                // Both tab and stock come from the same cast object, so screen must be an
                // InstrumentsList whenever this default branch runs.
                InstrumentsList instrumentsList = (InstrumentsList) this.screen;
                TradeScreenKt.TradeScreen(instrumentsList.tab, instrumentsList.stock, null, composer, 4);
                composer.endGroup(false);
                return null;
        }
    }
}
