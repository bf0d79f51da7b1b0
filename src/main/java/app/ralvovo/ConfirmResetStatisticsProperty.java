/*
 * Wraps StatisticsIntentFactories.confirmResetStatisticsIntent in a property reference. INSTANCE
 * is built once with the owner class, property name and getter descriptor, and get casts its
 * argument before reading the field.
 */
package app.ralvovo;

import properties.PropertyReference;

public final class ConfirmResetStatisticsProperty extends PropertyReference {
    public static final ConfirmResetStatisticsProperty INSTANCE = new ConfirmResetStatisticsProperty(StatisticsIntentFactories.class, "confirmResetStatistics", "getConfirmResetStatistics()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ConfirmResetStatisticsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Any receiver that is not a StatisticsIntentFactories fails this cast with a
        // ClassCastException.
        return ((StatisticsIntentFactories) obj).confirmResetStatisticsIntent;
    }
}
