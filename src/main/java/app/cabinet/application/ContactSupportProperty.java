/*
 * A property reference whose get returns the contactSupport intent factory of a DocumentsIntents
 * instance. DocumentsViewModel passes the shared INSTANCE to intentFlow to obtain the flow behind
 * the support handler.
 */
package app.cabinet.application;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContactSupportProperty extends PropertyReference1Impl {
    public static final ContactSupportProperty INSTANCE = new ContactSupportProperty(DocumentsIntents.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ContactSupportProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DocumentsIntents)receiver).contactSupport;
    }
}
