/*
 * A singleton property reference that returns changeNightModeEvent from a SettingsIntents.
 * SettingsFeature passes INSTANCE to intentFlow to feed its night-mode holder.
 */
package settings;

import f80.a0_2;

public final class ChangeNightModeProperty extends a0_2 {

    public final static ChangeNightModeProperty INSTANCE = new ChangeNightModeProperty(SettingsIntents.class,
            "changeNightMode", "getChangeNightMode()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeNightModeProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a SettingsIntents; other objects fail the cast.
        return ((SettingsIntents) obj).changeNightModeEvent;
    }

}
