/*
 * Renders one of eight screens as a Compose content lambda. The branch is chosen by the kind fixed
 * at construction, and the shared content is cast to the subtype that branch expects. Each branch
 * opens its own replace group with a distinct key, calls one screen composable with fields read
 * from the content, and closes the group, so the composer can tell the screens apart at the same
 * position. The second invoke argument is ignored, and every branch returns null.
 */
package app.screen.content;

import app.chart.flow.TradeAction;

import app.chart.flow.TradeScreenKt;

import app.cabinet.copying.Screens;

import app.dashboard.BaseOption;

import app.dashboard.CardStatus;

import app.dashboard.ContentLambdaTwo;

import app.dashboard.FromAccountLambda;

import app.dashboard.MetaTraderOption;

import app.dashboard.AmountLabelLambda;

import app.dashboard.StatisticsEvent;

import app.pelrario.ZalmeVikComposablesKt;

import app.trade.close.PartialCloseContent;

import app.zalmevik.ui.AboutModelCompanion;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComponentInvoker implements Function2 {
    public final int kind;
    /**
     * Declared as the common type and cast in each branch, so a kind paired with the wrong subtype
     * fails with ClassCastException.
     */
    public final StatisticsEvent content;

    public ComponentInvoker(StatisticsEvent statisticsEvent, int i2) {
        this.kind = i2;
        this.content = statisticsEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        // Only the composer is used; the second argument is not read.
        Composer composer = (Composer) obj;
        switch (i2) {
            case 0:
                composer.startReplaceGroup(606189182);
                ContentLambdaTwo contentLambdaTwo = (ContentLambdaTwo) this.content;
                Screens.showScreen(contentLambdaTwo.screen, contentLambdaTwo.arguments, contentLambdaTwo.options, null, composer, 8);
                // Every branch ends its group before it returns; leaving out the end call would
                // leave the composer's groups unbalanced.
                composer.end(false);
                return null;
            case 1:
                composer.startReplaceGroup(-190220701);
                AboutModelCompanion.Content(((BaseOption) this.content).model, null, composer, 2);
                composer.end(false);
                return null;
            case 2:
                composer.startReplaceGroup(1687048194);
                ZalmeVikComposablesKt.ZalmeVikScreen(((MetaTraderOption) this.content).trader, null, composer, 2);
                composer.end(false);
                return null;
            case 3:
                composer.startReplaceGroup(2120162002);
                AmountLabelLambda amountLabelLambda = (AmountLabelLambda) this.content;
                // Opens the trade screen with the Information action, while kind 5 passes no
                // action.
                TradeScreenKt.TradeScreen(amountLabelLambda.trade, TradeAction.Information, amountLabelLambda.details, null, composer, 48, 8);
                composer.end(false);
                return null;
            case 4:
                composer.startReplaceGroup(32454109);
                // Kinds 4 and 6 and the default branch all show the partial-close screen, each
                // reading the trade from a different content type.
                PartialCloseContent.PartialCloseScreen(((AmountLabelLambda) this.content).trade, null, composer, 2);
                composer.end(false);
                return null;
            case 5:
                composer.startReplaceGroup(-297536399);
                CardStatus cardStatus = (CardStatus) this.content;
                // The same trade screen as kind 3, but built from a CardStatus and with no action
                // given.
                TradeScreenKt.TradeScreen(cardStatus.trade, null, cardStatus.details, null, composer, 0, 10);
                composer.end(false);
                return null;
            case 6:
                composer.startReplaceGroup(1909723004);
                PartialCloseContent.PartialCloseScreen(((CardStatus) this.content).trade, null, composer, 2);
                composer.end(false);
                return null;
            default:
                composer.startReplaceGroup(-2323420);
                PartialCloseContent.PartialCloseScreen(((FromAccountLambda) this.content).trade, null, composer, 2);
                composer.end(false);
                return null;
        }
    }
}
