/*
 * Kotlin property reference to TransferIntents.contactSupport; createMachine builds a holder on
 * intentFlow of its INSTANCE whose action is NavigationEffectLambda variant 0.
 */
package app.state7;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContactSupportProperty extends PropertyReference1Impl {
    public static final ContactSupportProperty INSTANCE = new ContactSupportProperty(TransferIntents.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).contactSupport;
    }

    public ContactSupportProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
