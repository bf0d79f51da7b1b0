/*
 * Navigates in response to a TraderDetailsAction: invoke receives the Navigator, kind 0 opens the
 * traders screen for the requested trader's id, and any other kind opens the dashboard for the
 * requested instrument symbol, each with its own UnitFunction2 callback.
 */
package app.screens2;

import instruments.InstrumentDetails;
import navigation.Navigator;
import app.trader3.InstrumentDetailsRequested;
import app.trader3.TraderDetailsAction;
import app.trader3.TraderDetailsRequested;
import app.screen.content.QuateVelId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TraderDetailsActionHandler implements Function1 {
    /**
     * Kind and action must agree: kind 0 needs a TraderDetailsRequested, other kinds an
     * InstrumentDetailsRequested, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final TraderDetailsAction action;

    public TraderDetailsActionHandler(TraderDetailsAction action, int kind) {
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
                    TradersState state = new TradersState(new QuateVelId(((TraderDetailsRequested) action).traderId));
                    navigator.navigate(new TradersStateLambda(state, 5), new UnitFunction2(0));
                    return Unit.INSTANCE;
                }
            default:
                {
                    DashboardState state = new DashboardState(
                            new InstrumentDetails(((InstrumentDetailsRequested) action).symbol));
                    navigator.navigate(new DashboardStateLambda(state, 1), new UnitFunction2(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
