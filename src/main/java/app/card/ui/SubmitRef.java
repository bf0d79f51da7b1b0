/*
 * Singleton reference to the submit property of TransferIntents, created once in the static
 * initializer.
 */
package app.card.ui;

import reflect.PropertyReference;

public final class SubmitRef extends PropertyReference {
    public static final SubmitRef submitRef;

    static {
        SubmitRef submitRef2 = new SubmitRef(TransferIntents.class, "submit", "getSubmit()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        submitRef = submitRef2;
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field from the receiver; a receiver that is not a TransferIntents throws
        // ClassCastException.
        return ((TransferIntents) obj).submit;
    }

    public SubmitRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
