package app.form.state;

import f80.a0_2;

/**
 * Property reference to SupportState.contactSupport, passed to intentFlow to open the support
 * item.
 */
public final class ContactSupportProperty extends a0_2 {
    public static final ContactSupportProperty contactSupportReference = new ContactSupportProperty(SupportState.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SupportState) obj).contactSupportIntent;
    }

    public ContactSupportProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
