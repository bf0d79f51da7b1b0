/*
 * Declares two statuses, Active and Completed, with no extra data.
 */
package app.competition;

public enum ActivityStatus {
    Active,
    Completed;

    ActivityStatus() {
    }
}
