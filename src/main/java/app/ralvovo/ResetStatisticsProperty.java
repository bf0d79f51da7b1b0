/*
 * Property reference for resetStatisticsIntent: INSTANCE passes the owner class, name and getter
 * descriptor to PropertyReference, and get reads the field from the cast receiver.
 */
package app.ralvovo;

import properties.PropertyReference;

public final class ResetStatisticsProperty extends PropertyReference {
    public static final ResetStatisticsProperty INSTANCE = new ResetStatisticsProperty(StatisticsIntentFactories.class, "resetStatistics", "getResetStatistics()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResetStatisticsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((StatisticsIntentFactories) obj).resetStatisticsIntent;
    }
}
