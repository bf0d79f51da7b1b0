/*
 * Holds two c6.f_2 keys built from fixed names; PermissionTimestampCoroutine writes under
 * permissionRequestedAtKey.
 */
package app.cache.flow;

public abstract class PushNotificationKeys {
    public static final c6.f_2 permissionRequestedAtKey = new c6.f_2("PushNotificationsPermissionRequestedAt");
    public static final c6.f_2 permissionDialogShownKey = new c6.f_2("PushNotificationsPermissionDialogShown");
}
