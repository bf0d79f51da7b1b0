/*
 * Kotlin property reference to TradeIntents.showSelector, reached through the single INSTANCE,
 * which is built from the owner class, the property name and the getter signature.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowSelectorProperty extends PropertyReference1Impl {

    public static final ShowSelectorProperty INSTANCE = new ShowSelectorProperty(TradeIntents.class, "showSelector", "getShowSelector()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).showSelector;
    }

    public ShowSelectorProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
