/*
 * A singleton property reference that returns navigateBackEvent from a SettingsIntents.
 * SettingsFeature passes INSTANCE to intentFlow to feed its back-navigation holder.
 */
package settings;

import f80.a0_2;

public final class SettingsNavigateBackProperty extends a0_2 {

    public final static SettingsNavigateBackProperty INSTANCE = new SettingsNavigateBackProperty(SettingsIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SettingsNavigateBackProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a SettingsIntents; other objects fail the cast.
        return ((SettingsIntents) obj).navigateBackEvent;
    }

}
