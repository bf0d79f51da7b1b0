/*
 * Kotlin property reference named number on CardNumberCandidate; SCORE-style shared instance
 * NUMBER casts the receiver, so any other type throws ClassCastException.
 */
package app.cardscan;

public final class NumberProperty2 extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final NumberProperty2 NUMBER = new NumberProperty2(CardNumberCandidate.class, "number", "getNumber()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((CardNumberCandidate) obj).number;
    }

    public NumberProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
