/*
 * Click callback for one instrument row that dispatches an intent chosen by its index. Index 1
 * sends the item to buyIntent, 2 sends it to sellIntent, and 0 or any other value opens its
 * details.
 */
package app.trading3;

import app.chartui.InstrumentUi;
import ru.evlarex.mvi.UiIntentFactory1;

import cache.model.Symbol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TradeIntentAction implements Function0 {

    public final int index;
    public final TradeIntents intents;
    public final InstrumentUi item;

    public TradeIntentAction(TradeIntents intents, InstrumentUi item, int index) {
        this.index = index;
        this.intents = intents;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        switch (index) {
            // openDetailsIntent receives a Symbol wrapping item.symbol rather than the whole
            // InstrumentUi, unlike buy and sell.
            case 0: {
                UiIntentFactory1 openDetails = this.intents.openDetailsIntent;
                String symbol = this.item.symbol;
                openDetails.dispatch(new Symbol(symbol));
                return Unit.INSTANCE;
            }
            case 1:
                this.intents.buyIntent.dispatch(item);
                break;
            case 2:
                this.intents.sellIntent.dispatch(item);
                break;
            // Repeats case 0, so an index outside 0 to 2, such as 3, still opens details instead
            // of failing.
            default: {
                UiIntentFactory1 openDetails = this.intents.openDetailsIntent;
                String symbol = this.item.symbol;
                openDetails.dispatch(new Symbol(symbol));
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
