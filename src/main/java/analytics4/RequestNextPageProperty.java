/*
 * Property reference to SettingsIntents.requestNextPage; SettingsFeature builds from it the intent
 * flow that runs SuspendAction in mode 0, and get reads the field.
 */
package analytics4;

import f80.a0_2;

public final class RequestNextPageProperty extends a0_2 {
    public static final RequestNextPageProperty instance = new RequestNextPageProperty(SettingsIntents.class, "requestNextPage", "getRequestNextPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SettingsIntents) obj).requestNextPage;
    }

    public RequestNextPageProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
