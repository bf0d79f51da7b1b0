/*
 * Kotlin property reference exposing the contactSupport intent of ApplicationIntents through one
 * shared static instance.
 */
package app.agreement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContactSupportProperty extends PropertyReference1Impl {
    public static final ContactSupportProperty instance = new ContactSupportProperty(ApplicationIntents.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ContactSupportProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Reads contactSupportIntent directly; a non-ApplicationIntents argument fails the cast,
        // and null fails on the field read.
        return ((ApplicationIntents) obj).contactSupportIntent;
    }
}
