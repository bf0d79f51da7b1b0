/*
 * Kotlin property reference to TransferIntents.changeSource, whose single INSTANCE
 * TransferViewModel.createMachine passes to intentFlow for the source-change holder.
 */
package app.state7;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeSourceProperty extends PropertyReference1Impl {
    public static final ChangeSourceProperty INSTANCE = new ChangeSourceProperty(TransferIntents.class, "changeSource", "getChangeSource()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).changeSource;
    }

    public ChangeSourceProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
