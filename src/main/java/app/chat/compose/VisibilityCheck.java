/*
 * Evaluates one of two Boolean conditions on a shared e0_2 holder. Variant 0 needs holder.h.f to
 * hold true and a nonzero a on the v_2 from d0_2.E(holder.h().k). Any other variant needs
 * holder.d.b.g() to be above zero.
 */
package app.chat.compose;

import k1.e0_2;
import k1.v_2;

import kotlin.jvm.functions.Function0;

import s70.d0_2;

public final class VisibilityCheck implements Function0 {
    public final int variant;
    public final e0_2 holder;

    public VisibilityCheck(e0_2 holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    e0_2 holder = this.holder;
                    // The && skips the d0_2.E lookup whenever the first value is false.
                    return (Boolean) holder.h.f.getValue() && ((v_2) d0_2.E(holder.h().k)).a != 0;
                }
            default:
                return this.holder.d.b.g() > 0;
        }
    }
}
