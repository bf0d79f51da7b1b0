/*
 * Collects k_2 events into the shared list b and writes whether it is non-empty into state c. Each
 * emit adds or removes at most one element, then writes !b.isEmpty() on both paths. So c turns
 * true on the first add and false once every added item is removed, and events of other types
 * still rewrite c unchanged.
 */
package g1;

import app.task.z0_2;

import java.util.ArrayList;

import kotlin.Unit;

public final class g_2 implements jb0.j_2 {

    /**
     * Kind 0 handles e_2 and f_2; any other value handles n_2, o_2 and m_2.
     */
    public final int a;
    public final ArrayList b;
    public final z0_2 c;

    public g_2(ArrayList list, z0_2 state, int kind) {
        this.a = kind;
        this.b = list;
        this.c = state;
    }

    @Override
    public final Object emit(Object value, v70.a_2 continuation) {
        switch (this.a) {
            case 0:
                k_2 event = (k_2) value;
                if (event instanceof e_2) {
                    this.b.add(event);
                } else if (event instanceof f_2) {
                    // ArrayList.remove drops only the first equal element, so an item added twice
                    // needs two removals before c can turn false.
                    this.b.remove(((f_2) event).a);
                }
                this.c.setValue(Boolean.valueOf(!this.b.isEmpty()));
                return Unit.INSTANCE;
            default:
                k_2 otherEvent = (k_2) value;
                if (otherEvent instanceof n_2) {
                    this.b.add(otherEvent);
                } else if (otherEvent instanceof o_2) {
                    this.b.remove(((o_2) otherEvent).a);
                } else if (otherEvent instanceof m_2) {
                    this.b.remove(((m_2) otherEvent).a);
                }
                this.c.setValue(Boolean.valueOf(!this.b.isEmpty()));
                return Unit.INSTANCE;
        }
    }
}
