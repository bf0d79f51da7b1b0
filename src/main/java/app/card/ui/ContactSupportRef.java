/*
 * Singleton reference to the contactSupport property of TransferIntents, created once in the
 * static initializer and read through get.
 */
package app.card.ui;

import reflect.PropertyReference;

public final class ContactSupportRef extends PropertyReference {
    public static final ContactSupportRef contactSupportRef;

    static {
        ContactSupportRef contactSupportRef2 = new ContactSupportRef(TransferIntents.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        contactSupportRef = contactSupportRef2;
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast directly, so any object that is not a TransferIntents throws
        // ClassCastException instead of yielding null.
        return ((TransferIntents) obj).contactSupport;
    }

    public ContactSupportRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
