/*
 * Takes an ActionDispatcher, builds a route entry from the stored NavHost according to kind, and
 * passes dispatch a list function and a pair function. The target must be the NavHost subtype that
 * matches the kind, or the cast throws ClassCastException. Every branch returns Unit.INSTANCE.
 */
package app.dispatch3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics5.ArgumentTarget;
import analytics5.InstrumentDetailsTarget;
import analytics5.InstrumentsListTarget;
import analytics5.NavHost;
import analytics5.ValueTarget;
import app.nav.stack.ActionDispatcher;

public final class ScreenInvoker implements Function1 {
    public final int kind;
    public final NavHost target;


    public ScreenInvoker(NavHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        ActionDispatcher dispatcher = (ActionDispatcher)object;
        switch (this.kind) {
            case 0: {
                ArgumentRoute route = new ArgumentRoute(((ArgumentTarget)this.target).argument);
                // ListPairComparer has no case for 27, 28 or 29, so each of these pair functions
                // only casts its two arguments to List.
                dispatcher.dispatch(new ArgumentRouteFilter(route, 0), new ListPairComparer(27));
                return Unit.INSTANCE;
            }
            case 1: {
                ValueRoute route = new ValueRoute(((ValueTarget)this.target).value);
                dispatcher.dispatch(new RouteAppender(5, route), new ListPairComparer(28));
                return Unit.INSTANCE;
            }
            case 2: {
                InstrumentsListTarget listTarget = (InstrumentsListTarget)this.target;
                InstrumentsList route = new InstrumentsList(listTarget.tab, listTarget.stock);
                dispatcher.dispatch(new RouteAppender(6, route), new ListPairComparer(29));
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 and 2 treats the target as an InstrumentDetailsTarget.
            default: {
                InstrumentDetails route = new InstrumentDetails(((InstrumentDetailsTarget)this.target).eventcode);
                dispatcher.dispatch(new GetPerformanceProviderCompanion(route, 2), new ListPairHandler(0));
                return Unit.INSTANCE;
            }
        }
    }
}
