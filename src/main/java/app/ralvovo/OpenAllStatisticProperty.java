/*
 * Reads openAllStatisticIntent as a property: the single INSTANCE stores the owner class, name and
 * getter descriptor in PropertyReference, and get returns the field of the given holder.
 */
package app.ralvovo;

import properties.PropertyReference;

public final class OpenAllStatisticProperty extends PropertyReference {
    public static final OpenAllStatisticProperty INSTANCE = new OpenAllStatisticProperty(StatisticsIntentFactories.class, "openAllStatistic", "getOpenAllStatistic()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenAllStatisticProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((StatisticsIntentFactories) obj).openAllStatisticIntent;
    }
}
