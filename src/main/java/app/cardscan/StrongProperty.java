/*
 * Kotlin property reference named strong on CardNumberCandidate; STRONG is its shared instance,
 * and get returns the boolean boxed as a Boolean.
 */
package app.cardscan;

public final class StrongProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final StrongProperty STRONG = new StrongProperty(CardNumberCandidate.class, "strong", "getStrong()Z", 0);

    @Override
    public final Object get(Object obj) {
        return ((CardNumberCandidate) obj).strong;
    }

    public StrongProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
