/*
 * Singleton reference to TransferIntents.changeSource. createBindings selects it for transition
 * 22, whose handler is CardEventHandler 2, which calls sendIntent.
 */
package app.card.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeSourcePropertyRef extends PropertyReference1Impl {
    public static final ChangeSourcePropertyRef CHANGE_SOURCE_PROPERTY;

    static {
        ChangeSourcePropertyRef changeSourcePropertyRef = new ChangeSourcePropertyRef(TransferIntents.class, "changeSource", "getChangeSource()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        CHANGE_SOURCE_PROPERTY = changeSourcePropertyRef;
    }

    /**
     * The receiver must be a TransferIntents, or the cast throws.
     */
    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).changeSource;
    }

    public ChangeSourcePropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
