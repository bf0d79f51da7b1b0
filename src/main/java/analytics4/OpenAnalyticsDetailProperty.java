/*
 * Property reference to SettingsIntents.openAnalyticsDetail, which is turned into the flow for
 * StateActionCoroutine; unlike the other three it names a UiIntentFactory1, an intent that carries
 * a parameter.
 */
package analytics4;

import f80.a0_2;

public final class OpenAnalyticsDetailProperty extends a0_2 {
    public static final OpenAnalyticsDetailProperty instance = new OpenAnalyticsDetailProperty(SettingsIntents.class, "openAnalyticsDetail", "getOpenAnalyticsDetail()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SettingsIntents) obj).openAnalyticsDetail;
    }

    public OpenAnalyticsDetailProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
