/*
 * Kotlin property reference named score on ExpiryCandidate; SCORE is its shared instance, and get
 * returns the float field boxed as a Float.
 */
package app.cardscan;

public final class ExpiryScoreProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ExpiryScoreProperty SCORE = new ExpiryScoreProperty(ExpiryCandidate.class, "score", "getScore()F", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ExpiryCandidate) receiver).score;
    }

    public ExpiryScoreProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
