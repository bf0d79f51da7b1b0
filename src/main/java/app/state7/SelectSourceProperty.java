/*
 * Kotlin property reference to TransferIntents.selectSource; createMachine builds a holder on
 * intentFlow of its INSTANCE whose action dispatches under "account".
 */
package app.state7;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectSourceProperty extends PropertyReference1Impl {
    public static final SelectSourceProperty INSTANCE = new SelectSourceProperty(TransferIntents.class, "selectSource", "getSelectSource()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).selectSource;
    }

    public SelectSourceProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
