/*
 * Reads a CardNumberCandidate's float score as a boxed Float through a Kotlin property reference,
 * with SCORE as the shared instance.
 */
package app.cardscan;

public final class ScoreProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ScoreProperty SCORE = new ScoreProperty(CardNumberCandidate.class, "score", "getScore()F", 0);

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((CardNumberCandidate) obj).score);
    }

    public ScoreProperty(Class cls, String str, String str2, int i3) {
        super(cls, str, str2, i3);
    }
}
