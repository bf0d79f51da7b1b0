/*
 * Turns a LinkAction into navigation: invoke receives the Navigator, kind 0 opens the dashboard
 * for an instrument link's symbol, and any other kind opens the traders screen for a trader link's
 * id, each with its own ListPairConsumer callback.
 */
package app.screens2;

import instruments.InstrumentDetails;
import links.InstrumentLink;
import links.LinkAction;
import links.TraderLink;
import navigation.Navigator;
import app.screen.content.QuateVelId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkActionHandler implements Function1 {
    public final int kind;
    public final LinkAction action;

    public LinkActionHandler(LinkAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Navigator navigator = (Navigator) o;
        switch (kind) {
            case 0:
                {
                    // Kind 0 requires an InstrumentLink; any other action makes this cast throw
                    // ClassCastException.
                    DashboardState state = new DashboardState(new InstrumentDetails(((InstrumentLink) action).symbol));
                    navigator.navigate(new DashboardStateLambda(state, 0), new ListPairConsumer(17));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every non-zero kind requires a TraderLink.
                    TradersState state = new TradersState(new QuateVelId(((TraderLink) action).traderId));
                    navigator.navigate(new TradersStateLambda(state, 1), new ListPairConsumer(18));
                    return Unit.INSTANCE;
                }
        }
    }
}
