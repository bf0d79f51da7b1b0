/*
 * Singleton Kotlin property reference to NavigationIntents.closeAll. get reads that field directly
 * from the given NavigationIntents, and TradeViewModel passes INSTANCE to intentFlow to obtain the
 * close-all intent flow.
 */
package app.screen2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseAllProperty extends PropertyReference1Impl {
    public static final CloseAllProperty INSTANCE = new CloseAllProperty(NavigationIntents.class, "closeAll", "getCloseAll()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CloseAllProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((NavigationIntents) obj).closeAll;
    }
}
