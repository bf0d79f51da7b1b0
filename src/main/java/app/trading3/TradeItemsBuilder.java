/*
 * Fills a lazy list with one item per instrument in the state. Both variants read
 * state.instruments once and hand that same list to the item count, the key lambda and the content
 * lambda, so keys and content line up by position. Index 0 renders rows with ScreenContentLambda,
 * which also gets the state and intents. Any other index uses TraderStateLambda, which gets only
 * the instruments and intents.
 */
package app.trading3;

import app.account.ui.ScreenContentLambda;
import app.cards.ListKeyLambda;
import app.traders.state.TraderStateLambda;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.lazylist.ItemsScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TradeItemsBuilder implements Function1 {

    public final int index;
    public final ViewState state;
    public final TradeIntents intents;

    public TradeItemsBuilder(ViewState state, TradeIntents intents, int index) {
        this.index = index;
        this.state = state;
        this.intents = intents;
    }

    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        final ItemsScope scope = (ItemsScope) p0;
        switch (index) {
            case 0: {
                List instruments = this.state.instruments;
                int size = instruments.size();
                ListKeyLambda key = new ListKeyLambda(11, instruments);
                ScreenContentLambda lambda = new ScreenContentLambda(instruments, this.state, this.intents, 14);
                // The item count is the list size, so an empty instruments list adds no items.
                scope.items(size, null, key, new ComposableLambdaImpl(lambda, true, -632812321));
                return Unit.INSTANCE;
            }
            default: {
                List instruments = this.state.instruments;
                int size = instruments.size();
                ListKeyLambda key = new ListKeyLambda(12, instruments);
                TraderStateLambda lambda = new TraderStateLambda(9, instruments, intents);
                scope.items(size, null, key, new ComposableLambdaImpl(lambda, true, -1091073711));
                return Unit.INSTANCE;
            }
        }
    }
}
