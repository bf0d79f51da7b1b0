/*
 * Kotlin property reference to TradeIntents.openDetails, reached through the single INSTANCE,
 * which is built from the owner class, the property name and the getter signature.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenDetailsProperty extends PropertyReference1Impl {

    public static final OpenDetailsProperty INSTANCE = new OpenDetailsProperty(TradeIntents.class, "openDetails", "getOpenDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).openDetails;
    }

    public OpenDetailsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
