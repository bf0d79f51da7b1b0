/*
 * Anything that reports a NotificationChannel2 as its identifier through getId().
 */
package account;

public interface ToggleItem {
    NotificationChannel2 getId();
}
