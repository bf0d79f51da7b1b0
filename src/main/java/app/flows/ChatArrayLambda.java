/*
 * Casts its argument to List and otherwise ignores it, then returns s_2.B applied to the stored
 * array.
 */
package app.flows;

import java.util.List;

import kotlin.jvm.functions.Function1;

import s70.s_2;

public final class ChatArrayLambda implements Function1 {
    public final int kind;
    public final Object[] items;

    public ChatArrayLambda(int i, Object[] objArr) {
        this.kind = i;
        this.items = objArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 and every other kind run the same code, and a non-List argument throws
        // ClassCastException before s_2.B is reached.
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                return s_2.B(this.items);
            }
            default: {
                List list = (List) obj;
                return s_2.B(this.items);
            }
        }
    }
}
