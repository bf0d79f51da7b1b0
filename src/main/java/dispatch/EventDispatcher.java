/*
 * Holds a list of handlers and an ActionHost, and builds its own scope and a z1_2 value at
 * construction. handleEvent wraps the dispatcher and the event in an h1_2 block with last argument
 * 14, then passes it with that same scope to e0_2.u.
 */
package dispatch;

import actions.ActionEvent;

import app.config4.ActionHost;

import app.coroutine.state.e0_2;
import app.coroutine.state.h1_2;
import app.coroutine.state.q0_2;

import hosts.DefaultActionHost;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;

import jb0.u_2;
import jb0.z1_2;

import lb0.d_2;

import s70.f0_2;

public final class EventDispatcher {
    public final List handlers;
    public final ActionHost store;
    public final d_2 scope;
    public final z1_2 flow;

    public EventDispatcher(List handlers, DefaultActionHost store) {
        this.handlers = handlers;
        this.store = store;
        this.scope = e0_2.b(q0_2.a.plus(e0_2.d()));
        new ConcurrentHashMap<>();
        this.flow = u_2.c(f0_2.a);
    }

    public final void handleEvent(ActionEvent event) {
        h1_2 block = new h1_2(this, event, null, 14);
        e0_2.u(this.scope, null, null, block, 3);
    }
}
