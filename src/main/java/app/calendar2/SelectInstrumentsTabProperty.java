/*
 * Provides a property reference to TraderScreenIntents.selectInstrumentsTab as a single shared
 * INSTANCE. get casts its argument to TraderScreenIntents, so passing any other type throws
 * ClassCastException.
 */
package app.calendar2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectInstrumentsTabProperty extends PropertyReference1Impl {
    public static final SelectInstrumentsTabProperty INSTANCE = new SelectInstrumentsTabProperty(TraderScreenIntents.class, "selectInstrumentsTab", "getSelectInstrumentsTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TraderScreenIntents) obj).selectInstrumentsTab;
    }

    public SelectInstrumentsTabProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
