package app.cardscan;

/**
 * Boxes an ExpiryCandidate score as a Float so it can be compared as a Comparable.
 */
public final class ItemScoreProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ItemScoreProperty ITEM_SCORE = new ItemScoreProperty(ExpiryCandidate.class, "score", "getScore()F", 0);

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ExpiryCandidate) obj).score);
    }

    public ItemScoreProperty(Class cls, String str, String str2, int i3) {
        super(cls, str, str2, i3);
    }
}
