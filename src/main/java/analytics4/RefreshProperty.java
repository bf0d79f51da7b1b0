/*
 * Property reference to SettingsIntents.refresh; SettingsFeature builds from it the intent flow
 * that runs SuspendAction in mode 1.
 */
package analytics4;

import f80.a0_2;

public final class RefreshProperty extends a0_2 {
    public static final RefreshProperty instance = new RefreshProperty(SettingsIntents.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SettingsIntents) obj).refresh;
    }

    public RefreshProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
