/*
 * Reference to the send intent of FormIntents, shared through INSTANCE. get casts its receiver to
 * FormIntents, so other receivers throw ClassCastException.
 */
package ui.state;

import app.reflect.PropertyReference;

public final class SendProperty extends PropertyReference {
    public static final SendProperty INSTANCE = new SendProperty(FormIntents.class, "send", "getSend()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object $this$p1) {
        return ((FormIntents) $this$p1).send;
    }

    public SendProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
