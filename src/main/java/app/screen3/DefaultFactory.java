/*
 * Supplies default values by index: each of the eighteen shared instances carries a fixed index
 * from 0 to 17, and invoke builds the value for that index on every call. Most indices give a
 * fresh object or a boxed constant; index 11 gives a new random UUID each time, and index 16
 * returns the same b2.w_2.a.
 */
package app.screen3;

import java.util.UUID;
import kotlin.jvm.functions.Function0;
import app.screen3.a0_2;
import app.screen3.b7_2;
import app.screen3.p3;
import app.screen3.u3_2;
import app.screen3.y_2;

public final class DefaultFactory extends f80.r_2 implements Function0 {
    /**
     * FACTORY_n is built with index n; all pass 0 as the first argument.
     */
    public static final DefaultFactory FACTORY_0 = new DefaultFactory(0, 0);
    public static final DefaultFactory FACTORY_1 = new DefaultFactory(0, 1);
    public static final DefaultFactory FACTORY_2 = new DefaultFactory(0, 2);
    public static final DefaultFactory FACTORY_3 = new DefaultFactory(0, 3);
    public static final DefaultFactory FACTORY_4 = new DefaultFactory(0, 4);
    public static final DefaultFactory FACTORY_5 = new DefaultFactory(0, 5);
    public static final DefaultFactory FACTORY_6 = new DefaultFactory(0, 6);
    public static final DefaultFactory FACTORY_7 = new DefaultFactory(0, 7);
    public static final DefaultFactory FACTORY_8 = new DefaultFactory(0, 8);
    public static final DefaultFactory FACTORY_9 = new DefaultFactory(0, 9);
    public static final DefaultFactory FACTORY_10 = new DefaultFactory(0, 10);
    public static final DefaultFactory FACTORY_11 = new DefaultFactory(0, 11);
    public static final DefaultFactory FACTORY_12 = new DefaultFactory(0, 12);
    public static final DefaultFactory FACTORY_13 = new DefaultFactory(0, 13);
    public static final DefaultFactory FACTORY_14 = new DefaultFactory(0, 14);
    public static final DefaultFactory FACTORY_15 = new DefaultFactory(0, 15);
    public static final DefaultFactory FACTORY_16 = new DefaultFactory(0, 16);
    public static final DefaultFactory FACTORY_17 = new DefaultFactory(0, 17);
    /**
     * Selects the branch in invoke; values outside 0 to 16 take the default branch.
     */
    public final int index;

    public DefaultFactory(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                c2.r2_2 compositionLocal = a0_2.a;
                // Builds a y_2 from b2.b_2 fields in a fixed order; b2.b_2.t appears in two
                // positions.
                return new y_2(b2.b_2.t, b2.b_2.j, b2.b_2.u, b2.b_2.k, b2.b_2.e, b2.b_2.w, b2.b_2.l, b2.b_2.x, b2.b_2.m, b2.b_2.H, b2.b_2.p, b2.b_2.I, b2.b_2.q, b2.b_2.a, b2.b_2.g, b2.b_2.y, b2.b_2.n, b2.b_2.G, b2.b_2.o, b2.b_2.t, b2.b_2.f, b2.b_2.d, b2.b_2.b, b2.b_2.h, b2.b_2.c, b2.b_2.i, b2.b_2.r, b2.b_2.s, b2.b_2.v, b2.b_2.z, b2.b_2.F, b2.b_2.A, b2.b_2.B, b2.b_2.C, b2.b_2.D, b2.b_2.E);
            case 1:
                // Indices 1 and 9 return TRUE, while 13 returns FALSE.
                return Boolean.TRUE;
            case 2:
                return new v2.r_2(v2.r_2.b);
            case 3:
                // Indices 3 and 4 pass an empty string and FALSE to the same c2.b_2 factory.
                return c2.b_2.v("");
            case 4:
                return c2.b_2.v(Boolean.FALSE);
            case 5:
                // Indices 5 through 8 all yield a zero float.
                return Float.valueOf(0.0f);
            case 6:
                return Float.valueOf(0.0f);
            case 7:
                return Float.valueOf(0.0f);
            case 8:
                return Float.valueOf(0.0f);
            case 9:
                return Boolean.TRUE;
            case 10:
                return new k4.f_2(48);
            case 11:
                // A fresh random UUID per call, so two calls almost surely differ.
                return UUID.randomUUID();
            case 12:
                return new p3(3, 0L);
            case 13:
                return Boolean.FALSE;
            case 14:
                return new u3_2();
            case 15:
                return new k4.f_2(0);
            case 16:
                // Returns a shared value rather than a new object, so every caller sees the same
                // instance.
                return b2.w_2.a;
            default:
                // Reached by index 17 and by any index not listed above.
                return new b7_2();
        }
    }
}
