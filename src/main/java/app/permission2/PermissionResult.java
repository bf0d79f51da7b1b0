/*
 * Enumerates three permission outcomes: granted, denied and denied permanently.
 */
package app.permission2;

public enum PermissionResult {
    Granted,
    Denied,
    DeniedPermanently,
}
