/*
 * Kotlin property reference to the applySettings intent factory of SettingsIntents. The single
 * shared instance stands for that property, and get reads the field from a given SettingsIntents.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ApplySettingsProperty extends PropertyReference1Impl {
    public static final ApplySettingsProperty applySettingsProperty = new ApplySettingsProperty(SettingsIntents.class, "applySettings", "getApplySettings()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ApplySettingsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((SettingsIntents) obj).applySettings;
    }
}
