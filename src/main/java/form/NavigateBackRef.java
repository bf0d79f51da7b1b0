/*
 * Exposes the navigateBackAction field of SettingsActions as a property reference through one
 * shared instance. Its get casts the argument to SettingsActions and returns that field.
 */
package form;

import reflect.PropertyReference;

public final class NavigateBackRef extends PropertyReference {
    public static final NavigateBackRef instance = new NavigateBackRef(SettingsActions.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SettingsActions) obj).navigateBackAction;
    }

    public NavigateBackRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
