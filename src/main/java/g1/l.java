/*
 * Publishes k_2 events into one shared flow: a goes through the flow's suspending emit and passes
 * the suspend marker back, and b hands the event to f without suspending.
 */
package g1;

import jb0.n1_2;
import jb0.u_2;

import kotlin.Unit;

public final class l {

    public final n1_2 a = u_2.b(16, 1, ib0.a_2.DROP_OLDEST);

    public final Object a(k_2 event, v70.a_2 continuation) {
        Object emit = this.a.emit(event, continuation);
        return emit == w70.a_2.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public final void b(k_2 event) {
        this.a.f(event);
    }
}
