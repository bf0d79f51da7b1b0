/*
 * Implements l by storing the two callbacks in j and k and the flag in a, which d writes and b
 * reads; the eight p_2 fields are public slots that nothing here touches.
 */
package t2;

public final class n_2 implements l {
    public boolean a;
    public p_2 b;
    public p_2 c;
    public p_2 d;
    public p_2 e;
    public p_2 f;
    public p_2 g;
    public p_2 h;
    public p_2 i;
    public f80.r_2 j;
    public f80.r_2 k;

    @Override
    public final void a(n4.m_2 callback) {
        this.j = callback;
    }

    @Override
    public final boolean b() {
        return this.a;
    }

    @Override
    public final void c(n4.m_2 callback) {
        this.k = callback;
    }

    @Override
    public final void d(boolean enabled) {
        this.a = enabled;
    }
}
