/*
 * Reflective property handle for TransferViewModel2.contactSupport. The shared INSTANCE carries
 * the owner, the name and the getter signature, and get returns the view model's
 * contactSupportIntent.
 */
package app.transfer.ui;

import f80.a0_2;

public final class ContactSupportProperty extends a0_2 {
    public static final ContactSupportProperty INSTANCE = new ContactSupportProperty(TransferViewModel2.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferViewModel2) obj).contactSupportIntent;
    }

    public ContactSupportProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
