/*
 * Empty marker type shared by the entries that the list functions here handle.
 */
package app.dispatch3;

public interface AccessibilityStateHolder {
}
