/*
 * A property reference to ScreenIntents.submit; the shared instance names the owner and getter,
 * and get returns the submit field.
 */
package app.coroutines2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubmitProperty extends PropertyReference1Impl {
    public static final SubmitProperty instance = new SubmitProperty(ScreenIntents.class, "submit", "getSubmit()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SubmitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((ScreenIntents) obj).submit;
    }
}
