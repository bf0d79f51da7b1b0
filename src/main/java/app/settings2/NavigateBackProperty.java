/*
 * Kotlin property reference to the navigateBack intent factory of SettingsIntents. The single
 * shared instance stands for that property, and get reads the field from a given SettingsIntents.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty navigateBackProperty = new NavigateBackProperty(SettingsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((SettingsIntents) obj).navigateBack;
    }
}
