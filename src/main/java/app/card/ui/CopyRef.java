/*
 * Singleton reference to the copy property of TransferIntents, created once when the class loads
 * and resolved by reading the field in get.
 */
package app.card.ui;

import reflect.PropertyReference;

public final class CopyRef extends PropertyReference {
    public static final CopyRef copyRef;

    static {
        CopyRef copyRef2 = new CopyRef(TransferIntents.class, "copy", "getCopy()Lru/evlarex/mvi/UiIntentFactory1;", 0);
        copyRef = copyRef2;
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type fails the cast with ClassCastException.
        return ((TransferIntents) obj).copy;
    }

    public CopyRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
