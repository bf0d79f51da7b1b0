/*
 * Property reference for openCopyingFromHistoryIntent, whose getter descriptor names
 * UiIntentFactory1 to match the field's type; INSTANCE is shared, and get casts the receiver to
 * StatisticsIntentFactories before reading it.
 */
package app.ralvovo;

import properties.PropertyReference;

public final class OpenCopyingFromHistoryProperty extends PropertyReference {
    public static final OpenCopyingFromHistoryProperty INSTANCE = new OpenCopyingFromHistoryProperty(StatisticsIntentFactories.class, "openCopyingFromHistory", "getOpenCopyingFromHistory()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenCopyingFromHistoryProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((StatisticsIntentFactories) obj).openCopyingFromHistoryIntent;
    }
}
