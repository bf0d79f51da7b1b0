/*
 * Two-argument composable content that shows the screen matching one trades intent, chosen by
 * kind. Kinds 0 and 1 both take a ChangeTrade and show either the trade screen in Change mode or
 * the partial close screen. Kind 2 shows partial close for a CloseTrade, and kinds 3 and 4 show
 * the trades of the close-all and close-all-pending intents. Kind 6 opens the ZalmeVik screen for
 * a copying configuration's trader, and a kind above 6 or below 0 shows cabinet content for the
 * ids of a StopCopyingAll. The branches that render wrap their call in their own start and end
 * group and return null.
 */
package profitability;

import app.ui.compose4.TradeComposables;

import app.screen2.ComposableLambdas;

import compose.UiComposer;

import app.pelrario.ZalmeVikComposablesKt;

import kotlin.jvm.functions.Function2;

import app.trade.close.PartialCloseContent;

import app.cabinet.amount.AmountComponentsKt;

import app.chart.flow.TradeAction;

import tradeedit.TradeScreenKt;

import app.trades.ChangeTrade;

import app.trades.CloseAllPendingTrades;

import app.trades.CloseAllTrades;

import app.trades.CloseTrade;

import app.trades.CopyingConfiguration;

import app.trades.StopCopyingAll;

import app.trades.TradesIntent;

public final class ProfitabilityChartLambda implements Function2 {
    public final int kind;
    public final TradesIntent item;
    /**
     * kind must match the concrete intent type in item, since each branch casts item without
     * checking and a mismatch throws ClassCastException.
     */
    public ProfitabilityChartLambda(final TradesIntent item, final int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        UiComposer composer;
        switch (this.kind) {
            case 0: {
                composer = (UiComposer) o;
                ((Integer) o2).getClass();
                composer.startGroup(1072569161);
                // The trade screen is opened in Change mode for the trade carried by the intent.
                TradeScreenKt.TradeScreen(((ChangeTrade) this.item).trade, TradeAction.Change, null, null, composer, 48, 12);
                composer.endGroup(false);
                return null;
            }
            case 1: {
                composer = (UiComposer) o;
                ((Integer) o2).getClass();
                composer.startGroup(-867820908);
                // Kind 1 shares the ChangeTrade type with kind 0 but shows partial close instead.
                PartialCloseContent.PartialCloseScreen(((ChangeTrade) this.item).trade, null, composer, 2);
                composer.endGroup(false);
                return null;
            }
            case 2: {
                composer = (UiComposer) o;
                ((Integer) o2).getClass();
                composer.startGroup(-1225575108);
                // The partial close screen is shared with kind 1, fed here from a CloseTrade.
                PartialCloseContent.PartialCloseScreen(((CloseTrade) this.item).trade, null, composer, 2);
                composer.endGroup(false);
                return null;
            }
            case 3: {
                composer = (UiComposer) o;
                ((Integer) o2).getClass();
                composer.startGroup(1639987527);
                // The whole trades collection from the close-all intent is listed.
                TradeComposables.tradeList(((CloseAllTrades) this.item).trades, null, composer, 2);
                composer.endGroup(false);
                return null;
            }
            case 4: {
                composer = (UiComposer) o;
                ((Integer) o2).getClass();
                composer.startGroup(-1854290963);
                // Pending trades go to a separate shared content rather than to tradeList.
                ComposableLambdas.SharedContent(((CloseAllPendingTrades) this.item).trades, null, composer, 2);
                composer.endGroup(false);
                return null;
            }
            case 5: {
                composer = (UiComposer) o;
                ((Integer) o2).getClass();
                composer.startGroup(-32043504);
                this.item.getClass();
                throw new ClassCastException();
            }
            case 6: {
                composer = (UiComposer) o;
                ((Integer) o2).getClass();
                composer.startGroup(-1124965965);
                // Only the trader id is passed on; the rest of the configuration is not used here.
                ZalmeVikComposablesKt.ZalmeVikScreen(((CopyingConfiguration) this.item).traderId, null, composer, 2);
                composer.endGroup(false);
                return null;
            }
            default: {
                composer = (UiComposer) o;
                ((Integer) o2).getClass();
                composer.startGroup(1188144257);
                // The ids of all stopped copies are handed to the cabinet content as one
                // collection.
                AmountComponentsKt.showCabinetContent(((StopCopyingAll) this.item).ids, null, composer, 2);
                composer.endGroup(false);
                return null;
            }
        }
    }
}
