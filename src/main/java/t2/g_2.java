/*
 * Keeps the al.c_2, sz.b_2 and w0_2 passed in, and creates two new j0_2 instances in d and e; the
 * k1.l argument is not kept, and f starts false.
 */
package t2;

import app.compose.w0_2;
import java.util.ArrayList;
import y0.j0_2;
import y0.q0_2;

public final class g_2 {
    public boolean f;
    public final al.c_2 a;
    public final sz.b_2 b;
    public final w0_2 c;
    public final j0_2 d;
    public final j0_2 e;

    public g_2(al.c_2 a, sz.b_2 b, k1.l layout, w0_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
        int ignored = q0_2.a;
        this.d = new j0_2();
        this.e = new j0_2();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
