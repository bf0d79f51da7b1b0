/*
 * Property reference to PartnerIntents.contactSupport with its JVM getter signature; get reads the
 * field directly, and PartnerViewModel passes this singleton to intentFlow for the contact-support
 * holder.
 */
package app.partner2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContactSupportProperty extends PropertyReference1Impl {
    public static final ContactSupportProperty contactSupportProperty = new ContactSupportProperty(PartnerIntents.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ContactSupportProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((PartnerIntents) obj).contactSupport;
    }
}
