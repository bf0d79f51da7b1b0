/*
 * Node whose p0 passes itself to o.a.c and whose r0 passes itself to o.a.k.
 */
package t2;

public final class r_2 extends o2.o_2 implements q_2 {
    public p_2 o;

    @Override
    public final void p0() {
        this.o.a.c(this);
    }

    @Override
    public final void r0() {
        this.o.a.k(this);
    }
}
