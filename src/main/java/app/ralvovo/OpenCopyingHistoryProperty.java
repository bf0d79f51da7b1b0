/*
 * Wraps openCopyingHistoryIntent as a property reference: INSTANCE supplies the owner class, name
 * and getter descriptor, and get returns that field from a cast StatisticsIntentFactories.
 */
package app.ralvovo;

import properties.PropertyReference;

public final class OpenCopyingHistoryProperty extends PropertyReference {
    public static final OpenCopyingHistoryProperty INSTANCE = new OpenCopyingHistoryProperty(StatisticsIntentFactories.class, "openCopyingHistory", "getOpenCopyingHistory()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenCopyingHistoryProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((StatisticsIntentFactories) obj).openCopyingHistoryIntent;
    }
}
