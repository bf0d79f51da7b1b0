/*
 * Reference to the contactSupport intent of FormIntents, shared through INSTANCE. get casts its
 * receiver to FormIntents, so any other receiver throws ClassCastException.
 */
package ui.state;

import app.reflect.PropertyReference;

public final class ContactSupportProperty extends PropertyReference {
    public static final ContactSupportProperty INSTANCE = new ContactSupportProperty(
            FormIntents.class, "contactSupport",
            "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0
    );

    @Override
    public final Object get(Object $this$p1) {
        return ((FormIntents) $this$p1).contactSupport;
    }

    public ContactSupportProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
