/*
 * A property reference to ScreenIntents.openTechSupport whose shared instance carries the owner,
 * name and getter signature, while get returns that field's value.
 */
package app.coroutines2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenTechSupportProperty extends PropertyReference1Impl {
    public static final OpenTechSupportProperty instance = new OpenTechSupportProperty(ScreenIntents.class, "openTechSupport", "getOpenTechSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenTechSupportProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type fails the cast with ClassCastException.
        return ((ScreenIntents) receiver).openTechSupport;
    }
}
