/*
 * Possible outcomes of a permission request, including a permanent denial.
 */
package app.permission;

public enum PermissionState {
    Granted,
    Denied,
    DeniedPermanently
}
