/*
 * Function0 whose shared instances differ only by variant: UUID_GENERATOR returns a new random
 * UUID string on every call, while NULL_A and NULL_B return null.
 */
package app.ui4;

import f80.r_2;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class UuidProvider extends r_2 implements Function0<Object> {
    public static final UuidProvider UUID_GENERATOR = new UuidProvider(0, 0);
    public static final UuidProvider NULL_A = new UuidProvider(0, 1);
    public static final UuidProvider NULL_B = new UuidProvider(0, 2);
    public final int variant;

    public UuidProvider(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return UUID.randomUUID().toString();
            case 1:
                return null;
            // Any variant other than 0 and 1, such as 2 for NULL_B, also yields null.
            default:
                return null;
        }
    }
}
