/*
 * Kotlin property reference reading CardNumberCandidate.score; SCORE is its shared instance, and
 * get returns that float boxed.
 */
package app.cardscan;

public final class VoteScoreProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final VoteScoreProperty SCORE = new VoteScoreProperty(CardNumberCandidate.class, "score", "getScore()F", 0);

    @Override
    public final Object get(Object obj) {
        return ((CardNumberCandidate) obj).score;
    }

    public VoteScoreProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
