/*
 * Keeps a NotificationTokenApi and two n1_2 values from u_2.b(0, 7, null). Each Flow field refers
 * to the same object as the field above it, not a separate one.
 */
package state;

import app.coroutines.NotificationTokenApi;

import jb0.n1_2;
import jb0.u_2;

public final class StateHolder {
    public final NotificationTokenApi service;
    public final n1_2 loadingState = u_2.b(0, 7, null);
    public final n1_2 loadingStateFlow = this.loadingState;
    public final n1_2 errorState = u_2.b(0, 7, null);
    public final n1_2 errorStateFlow = this.errorState;

    public StateHolder(NotificationTokenApi service) {
        this.service = service;
    }
}
