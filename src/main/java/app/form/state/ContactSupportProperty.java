/*
 * Property reference that reads contactSupportIntent from a SupportState; SupportViewModel passes
 * the shared contactSupportReference to intentFlow to get contact-support intents.
 */
package app.form.state;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContactSupportProperty extends PropertyReference1Impl {
    public static final ContactSupportProperty contactSupportReference = new ContactSupportProperty(SupportState.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SupportState) obj).contactSupportIntent;
    }

    public ContactSupportProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
