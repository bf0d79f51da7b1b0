/*
 * Stores what u_2.p returns for the holder's service in the data field.
 */
package bindings;

import jb0.i_2;
import jb0.u_2;

import app.wiring.ServiceHolder;

public final class Binding {
    public final i_2 data;

    public Binding(ServiceHolder serviceHolder) {
        this.data = u_2.p(serviceHolder.service);
    }
}
