/*
 * Makes the toggleAllNotificationsAction field of SettingsActions available as a property
 * reference through one shared instance. get casts the argument to SettingsActions and returns
 * that field.
 */
package form;

import reflect.PropertyReference;

public final class ToggleAllNotificationsRef extends PropertyReference {
    public static final ToggleAllNotificationsRef instance = new ToggleAllNotificationsRef(SettingsActions.class, "toggleAllNotifications", "getToggleAllNotifications()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SettingsActions) obj).toggleAllNotificationsAction;
    }

    public ToggleAllNotificationsRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
