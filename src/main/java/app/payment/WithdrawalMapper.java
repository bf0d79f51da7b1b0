/*
 * Passes a step list, prepared according to variant, to d0_2.Y together with the held OtpWithType.
 * Variant 0 first runs the list through d0_2.B with 1. Any other variant first removes the items
 * whose class is exactly OtpWithType.
 */
package app.payment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import s70.d0_2;

public final class WithdrawalMapper implements Function1 {
    public final int variant;
    public final OtpWithType predicate;

    public WithdrawalMapper(OtpWithType otpWithType, int variant) {
        this.variant = variant;
        this.predicate = otpWithType;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return d0_2.Y((Collection) d0_2.B(1, (List) obj), this.predicate);
            default:
                Iterable iterable = (Iterable) obj;
                ArrayList arrayList = new ArrayList();
                for (Object item : iterable) {
                    // Compares exact runtime classes, so only items whose class is OtpWithType
                    // itself are removed; a null item throws NullPointerException.
                    if (item.getClass() != OtpWithType.class) {
                        arrayList.add(item);
                    }
                }
                return d0_2.Y(arrayList, this.predicate);
        }
    }
}
