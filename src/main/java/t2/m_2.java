/*
 * Function1 whose behaviour is fixed by the variant given at construction. Variants 0 and 1 ignore
 * the argument and return Unit, while variant 2 and any other value cast it to u_2 and return its
 * D0(7). g, h and i cover variants 0 to 2, and p_2.b builds variant 3.
 */
package t2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class m_2 extends f80.r_2 implements Function1 {
    public static final m_2 g = new m_2(1, 0);
    public static final m_2 h = new m_2(1, 1);
    public static final m_2 i = new m_2(1, 2);
    public final int f;

    public m_2(int arity, int variant) {
        super(arity);
        this.f = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.f) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return ((u_2) obj).D0(7);
            default:
                return ((u_2) obj).D0(7);
        }
    }
}
