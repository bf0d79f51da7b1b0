/*
 * Base holder for a view model's state. It keeps a coroutine scope, a state flow seeded with the
 * initial value, an event flow and a subscriber set. update changes the state in a retry loop, and
 * onEvent does nothing unless a subclass overrides it.
 */
package app.state2;

import app.trading.nav.Event;

import app.coroutine.state.b0_2;

import jb0.n1_2;
import jb0.u_2;
import jb0.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ViewModelState {

    public final b0_2 scope;
    public final z1_2 stateFlow;
    public final n1_2 events;
    public final SubscriberSet subscribers = new SubscriberSet();

    public ViewModelState(b0_2 scope, Object initialState) {
        this.scope = scope;
        this.stateFlow = u_2.c(initialState);
        this.events = u_2.b(3, 5, null);
    }

    /**
     * The value read and the value computed are passed to stateFlow.n, and while it returns false
     * the loop reads the value again and reruns transform. transform can therefore run more than
     * once per update and should not have side effects.
     */
    public final void update(Function1 transform) {
        z1_2 flow = stateFlow;
        Object prev, next;
        do {
            prev = flow.getValue();
            next = transform.invoke(prev);
        } while (!flow.n(prev, next));
    }

    public SubscriberSet getSubscribers() {
        // Returns the same instance that was created with the object.
        return subscribers;
    }

    /**
     * Ignores the event and returns Unit; the class is not final, so subclasses can override this.
     */
    public Unit onEvent(Event event) {
        return Unit.INSTANCE;
    }
}
