/*
 * Holds trading events, dismiss requests and a subscriber list. accept forwards events into
 * eventsFlow, which getEvents returns under the name events; addListener forwards FlowDismiss
 * values to dismissFlow. addSubscriber and removeSubscriber replace the subscriber list inside a
 * retry loop.
 */
package app.viewmodel2;

import app.state2.FlowDismiss;
import app.state2.StateSource;
import app.state2.SubscriberSet;
import app.trading.SwitchingSuspendLambda;
import app.trading.nav.Event;
import app.trading.nav.TradingListener;

import app.coroutine.state.e0_2;
import app.coroutine.state.q0_2;

import java.util.Collection;
import java.util.List;

import jb0.n1_2;
import jb0.u_2;
import jb0.z1_2;

import lb0.d_2;

import s70.d0_2;
import s70.f0_2;

public final class MarketViewModel implements TradingListener, StateSource {
    public final n1_2 eventsFlow;
    public final n1_2 dismissFlow;
    public final z1_2 subscribers;
    public final n1_2 events;

    public MarketViewModel() {
        d_2 scope = e0_2.b(q0_2.a);
        // eventsFlow and dismissFlow are built with identical arguments. events is later set to
        // the eventsFlow object itself.
        this.eventsFlow = u_2.b(3, 5, null);
        this.dismissFlow = u_2.b(3, 5, null);
        this.subscribers = u_2.c(f0_2.a);
        // This line must run after subscribers is assigned, because it passes that field, with a
        // SwitchingSuspendLambda bound to this and 7 as its last argument, to u_2.J; the result
        // then goes to u_2.B with the scope built above.
        u_2.B(u_2.J(this.subscribers, new SwitchingSuspendLambda(null, this, 7)), scope);
        this.events = this.eventsFlow;
    }

    @Override
    public final void addListener(FlowDismiss flow) {
        this.dismissFlow.f(flow);
    }

    @Override
    public final void addSubscriber(SubscriberSet subscriber) {
        z1_2 stateFlow;
        Object value;
        // Retry until the list update is applied atomically.
        do {
            stateFlow = this.subscribers;
        } while (!stateFlow.n(value = stateFlow.getValue(), d0_2.Y((Collection) (List) value, subscriber)));
    }

    @Override
    public final void accept(Event event) {
        this.eventsFlow.f(event);
    }

    /**
     * Mirrors addSubscriber, with d0_2.T building the new list. Each pass rereads getValue, and
     * the loop ends only when n returns true.
     */
    @Override
    public final void removeSubscriber(SubscriberSet subscriber) {
        z1_2 stateFlow;
        Object value;
        do {
            stateFlow = this.subscribers;
        } while (!stateFlow.n(value = stateFlow.getValue(), d0_2.T((Iterable) (List) value, subscriber)));
    }

    @Override
    public final n1_2 getEvents() {
        return this.events;
    }
}
