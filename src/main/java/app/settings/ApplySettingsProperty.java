package app.settings;

import f80.a0_2;

public final class ApplySettingsProperty extends a0_2 {
    /**
     * Single shared instance; SettingsFeature passes it to intentFlow to read the applySettings
     * factory.
     */
    public static final ApplySettingsProperty INSTANCE = new ApplySettingsProperty(SettingsIntents.class, "applySettings", "getApplySettings()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for anything other than SettingsIntents.
        return ((SettingsIntents) obj).applySettings;
    }

    public ApplySettingsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
