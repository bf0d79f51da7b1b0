/*
 * Exposes openNowCopyingIntent through a shared property reference INSTANCE; get casts its
 * argument to StatisticsIntentFactories and returns that field.
 */
package app.ralvovo;

import properties.PropertyReference;

public final class OpenNowCopyingProperty extends PropertyReference {
    public static final OpenNowCopyingProperty INSTANCE = new OpenNowCopyingProperty(StatisticsIntentFactories.class, "openNowCopying", "getOpenNowCopying()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenNowCopyingProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((StatisticsIntentFactories) obj).openNowCopyingIntent;
    }
}
