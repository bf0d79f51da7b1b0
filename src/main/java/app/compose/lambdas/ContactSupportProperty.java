/*
 * Kotlin property reference that reads the contactSupport intent factory from an IntentFactories
 * receiver; SignInViewModel passes this single static instance to collectFlow for the contact
 * support transition.
 */
package app.compose.lambdas;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContactSupportProperty extends PropertyReference1Impl {
    public static final ContactSupportProperty contactSupport;

    @Override
    public Object get(Object receiver) {
        // The cast throws ClassCastException for any receiver that is not an IntentFactories.
        return ((IntentFactories)receiver).contactSupport;
    }

    static {
        ContactSupportProperty property = new ContactSupportProperty(IntentFactories.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        contactSupport = property;
    }

    public ContactSupportProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
