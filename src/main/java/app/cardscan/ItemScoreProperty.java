/*
 * Reads an ExpiryCandidate's score as a boxed Float through a Kotlin property reference, with
 * ITEM_SCORE as the shared instance to pass wherever a reader is expected.
 */
package app.cardscan;

public final class ItemScoreProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ItemScoreProperty ITEM_SCORE = new ItemScoreProperty(ExpiryCandidate.class, "score", "getScore()F", 0);

    @Override
    public final Object get(Object receiver) {
        return Float.valueOf(((ExpiryCandidate) receiver).score);
    }

    public ItemScoreProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
