/*
 * Singleton Kotlin property reference to the applySettings factory field of SettingsIntents; get
 * casts its receiver to SettingsIntents and returns that field directly.
 */
package app.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ApplySettingsProperty extends PropertyReference1Impl {
    public static final ApplySettingsProperty INSTANCE = new ApplySettingsProperty(SettingsIntents.class, "applySettings", "getApplySettings()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SettingsIntents) obj).applySettings;
    }

    public ApplySettingsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
