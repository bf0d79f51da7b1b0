/*
 * Property reference for openHistoryDetailsIntent, a UiIntentFactory1 field: INSTANCE holds the
 * owner class, name and descriptor, and get casts the receiver and reads the field.
 */
package app.ralvovo;

import properties.PropertyReference;

public final class OpenHistoryDetailsProperty extends PropertyReference {
    public static final OpenHistoryDetailsProperty INSTANCE = new OpenHistoryDetailsProperty(StatisticsIntentFactories.class, "openHistoryDetails", "getOpenHistoryDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenHistoryDetailsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((StatisticsIntentFactories) obj).openHistoryDetailsIntent;
    }
}
