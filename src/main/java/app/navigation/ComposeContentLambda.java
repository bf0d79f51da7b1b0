/*
 * Composes one post or trade screen for a PostIntent, selected by kind, inside a replace group,
 * and returns null. Each case first casts the state to the intent type its screen reads from:
 * CreatePost for the symbol top bar, EditPost for the post-edit top bar, ChangeTrade, CloseTrade
 * or TradeDetails for single-trade screens, CloseAllTrades for the trade list and
 * CancelAllPendingOrders for the pending-order content. Several kinds repeat another kind's call
 * and differ only in group key.
 */
package app.navigation;

import app.chart.flow.TradeAction;
import app.chart.flow.TradeScreenKt;
import app.compose4.CancelAllPendingOrders;
import app.compose4.ChangeTrade;
import app.compose4.CloseAllTrades;
import app.compose4.CloseTrade;
import app.compose4.CreatePost;
import app.compose4.EditPost;
import app.compose4.PostIntent;
import app.compose4.TradeDetails;
import app.screen2.ComposableLambdas;
import app.trade.close.PartialCloseContent;
import app.ui.compose4.TradeComposables;
import app.ui.compose6.ScreenComponents;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final PostIntent $state;
    public final int kind;

    /**
     * The caller must pair kind with the right PostIntent subtype. Nothing checks this here, and
     * invoke throws ClassCastException on a mismatch.
     */
    public ComposeContentLambda(PostIntent postIntent, int kind) {
        this.kind = kind;
        this.$state = postIntent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Repeated calls: 7 matches 4, 9 matches 5, 10 matches 6, 11 matches 0, 12 matches 1, and
        // the default matches 3.
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                $composer.startReplaceGroup(932124143);
                ScreenComponents.TopBarWithArg(((CreatePost) this.$state).symbolOriginal, null, $composer, 2);
                $composer.endReplaceGroup();
                return null;
            case 1:
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer2.startReplaceGroup(-1010054322);
                ScreenComponents.PostEditTopBar(((EditPost) this.$state).postId, null, $composer2, 2);
                $composer2.endReplaceGroup();
                return null;
            case 2:
                Composer $composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer3.startReplaceGroup(-2057900557);
                // TradeAction here is the imported app.chart.flow type. ComposeActionLambda's
                // state type has the same simple name from app.trade.view, so that class spells
                // this one out in full.
                TradeScreenKt.TradeScreen(((ChangeTrade) this.$state).trade, TradeAction.Change, null, null, $composer3, 48, 12);
                $composer3.endReplaceGroup();
                return null;
            case 3:
                Composer $composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer4.startReplaceGroup(1356337838);
                PartialCloseContent.PartialCloseScreen(((CloseTrade) this.$state).trade, null, $composer4, 2);
                $composer4.endReplaceGroup();
                return null;
            case 4:
                Composer $composer5 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer5.startReplaceGroup(-1647290191);
                TradeScreenKt.TradeScreen(((TradeDetails) this.$state).trade, TradeAction.Information, null, null, $composer5, 48, 12);
                $composer5.endReplaceGroup();
                return null;
            case 5:
                Composer $composer6 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer6.startReplaceGroup(-1839542632);
                // CloseAllTrades supplies a whole trades collection rather than a single trade.
                TradeComposables.tradeList(((CloseAllTrades) this.$state).trades, null, $composer6, 2);
                $composer6.endReplaceGroup();
                return null;
            case 6:
                Composer $composer7 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer7.startReplaceGroup(1848759817);
                ComposableLambdas.SharedContent(((CancelAllPendingOrders) this.$state).orders, null, $composer7, 2);
                $composer7.endReplaceGroup();
                return null;
            case 7:
                Composer $composer8 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer8.startReplaceGroup(-1273390254);
                TradeScreenKt.TradeScreen(((TradeDetails) this.$state).trade, TradeAction.Information, null, null, $composer8, 48, 12);
                $composer8.endReplaceGroup();
                return null;
            case 8:
                Composer $composer9 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer9.startReplaceGroup(866069597);
                // Unlike kind 3, this reads the trade from a TradeDetails state and passes it to
                // the partial-close screen.
                PartialCloseContent.PartialCloseScreen(((TradeDetails) this.$state).trade, null, $composer9, 2);
                $composer9.endReplaceGroup();
                return null;
            case 9:
                Composer $composer10 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer10.startReplaceGroup(485066545);
                TradeComposables.tradeList(((CloseAllTrades) this.$state).trades, null, $composer10, 2);
                $composer10.endReplaceGroup();
                return null;
            case 10:
                Composer $composer11 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer11.startReplaceGroup(1973090402);
                ComposableLambdas.SharedContent(((CancelAllPendingOrders) this.$state).orders, null, $composer11, 2);
                $composer11.endReplaceGroup();
                return null;
            case 11:
                Composer $composer12 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer12.startReplaceGroup(118317768);
                ScreenComponents.TopBarWithArg(((CreatePost) this.$state).symbolOriginal, null, $composer12, 2);
                $composer12.endReplaceGroup();
                return null;
            case 12:
                Composer $composer13 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer13.startReplaceGroup(-96511385);
                ScreenComponents.PostEditTopBar(((EditPost) this.$state).postId, null, $composer13, 2);
                $composer13.endReplaceGroup();
                return null;
            case 13:
                Composer $composer14 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer14.startReplaceGroup(-843731948);
                // Unlike kind 2, the action argument is null and the trailing ints are 0 and 14
                // instead of 48 and 12, so TradeScreen receives no explicit action.
                TradeScreenKt.TradeScreen(((ChangeTrade) this.$state).trade, null, null, null, $composer14, 0, 14);
                $composer14.endReplaceGroup();
                return null;
            // Reached for kind 14 and for any value outside 0 to 13, so an unexpected kind casts
            // the state to CloseTrade.
            default:
                Composer $composer15 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer15.startReplaceGroup(-1696462393);
                PartialCloseContent.PartialCloseScreen(((CloseTrade) this.$state).trade, null, $composer15, 2);
                $composer15.endReplaceGroup();
                return null;
        }
    }
}
