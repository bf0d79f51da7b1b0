/*
 * Reads the number string of a CardNumberCandidate through a Kotlin property reference, with
 * NUMBER as the shared instance to hand to code that takes a reader.
 */
package app.cardscan;

public final class NumberProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final NumberProperty NUMBER = new NumberProperty(CardNumberCandidate.class, "number", "getNumber()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((CardNumberCandidate) obj).number;
    }

    public NumberProperty(Class cls, String str, String str2, int i3) {
        super(cls, str, str2, i3);
    }
}
