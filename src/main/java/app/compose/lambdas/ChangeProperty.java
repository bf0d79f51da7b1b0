/*
 * Kotlin property reference that reads the change intent factory from an IntentFactories receiver;
 * SignInViewModel passes the shared static instance to collectFlow when wiring the change
 * transition.
 */
package app.compose.lambdas;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeProperty extends PropertyReference1Impl {
    public static final ChangeProperty change;

    @Override
    public Object get(Object receiver) {
        return ((IntentFactories)receiver).change;
    }

    static {
        ChangeProperty property = new ChangeProperty(IntentFactories.class, "change", "getChange()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        change = property;
    }

    public ChangeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
