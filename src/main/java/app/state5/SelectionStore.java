/*
 * Holds a set of AuthProvider values in a MutableStateFlow and exposes a flow derived from it.
 * toggle replaces the set with v0_2.g(current, provider), retrying the compare-and-set until no
 * other write intervenes.
 */
package app.state5;

import auth.AuthProvider;

import java.util.Set;

import jb0.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import jb0.u_2;

import s70.h0_2;
import s70.v0_2;

import trading.TrailingRouteCollector;

public final class SelectionStore {
    public final MutableStateFlow<Set<AuthProvider>> state = u_2.c(h0_2.a);
    public final Flow selection = u_2.p(new TrailingRouteCollector(state, 6));

    public final void toggle(AuthProvider provider) {
        MutableStateFlow<Set<AuthProvider>> st = state;
        Set<AuthProvider> current;
        do {
            current = st.getValue();
        } while (!st.compareAndSet(current, v0_2.g(current, provider)));
    }
}
