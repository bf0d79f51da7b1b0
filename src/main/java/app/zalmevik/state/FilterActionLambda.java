/*
 * Maps a trader-list action onto the navigation dispatcher. invoke casts its argument to
 * ActionDispatcher and builds one state from the source's fields. Kinds 0, 1 and default wrap that
 * state in a LambdaDispatcher numbered 7, 8 or 9. Kind 2 instead passes a DealerFilterLambda that
 * replaces any existing CopyingRoute. Each call is paired with a NoOpPairLambda numbered 21, 23,
 * 24 or 25 and returns Unit.INSTANCE.
 */
package app.zalmevik.state;

import app.di6.LambdaDispatcher;
import app.filters.ui.ConfigureCopying;
import app.filters.ui.CopyTraderAction;
import app.filters.ui.FilterIntent;
import app.filters.ui.OpenQuateVel;
import app.filters.ui.TraderAction;
import app.nav.stack.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a TraderAction into one navigation update. Per kind, source must be: 0 FilterIntent, 1
 * OpenQuateVel, 2 ConfigureCopying, anything else CopyTraderAction. A mismatch throws
 * ClassCastException.
 */
public final class FilterActionLambda implements Function1 {
    public final int kind;
    public final TraderAction source;

    public FilterActionLambda(TraderAction source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        ActionDispatcher dispatcher = (ActionDispatcher) value;
        switch (kind) {
            case 0: {
                FilterIntent filter = (FilterIntent) source;

                // Only the category is kept from the filter intent.
                TradersFilterState wrapped = new TradersFilterState(filter.category);

                dispatcher.update(
                    new LambdaDispatcher(7, wrapped),
                    new NoOpPairLambda(21)
                );

                return Unit.INSTANCE;
            }

            case 1: {
                OpenQuateVel share = (OpenQuateVel) source;

                // The chat button flag is always true on this path.
                QuateVelState wrapped =
                    new QuateVelState(share.traderId, true);

                dispatcher.update(
                    new LambdaDispatcher(8, wrapped),
                    new NoOpPairLambda(23)
                );

                return Unit.INSTANCE;
            }

            case 2: {
                ConfigureCopying config = (ConfigureCopying) source;

                // Same route replacement as ActionLambda's copying branch; DealerFilterLambda
                // kinds 0 and 1 give equal results.
                CopyingRoute route = new CopyingRoute(config.traderId);

                dispatcher.update(
                    new DealerFilterLambda(route, 1),
                    new NoOpPairLambda(24)
                );

                return Unit.INSTANCE;
            }

            default: {
                CopyTraderAction copyAction = (CopyTraderAction) source;

                // QuickCopying takes the whole trader object, not just an id.
                QuickCopying state = new QuickCopying(copyAction.trader);

                dispatcher.update(
                    new LambdaDispatcher(9, state),
                    new NoOpPairLambda(25)
                );

                return Unit.INSTANCE;
            }
        }
    }
}
