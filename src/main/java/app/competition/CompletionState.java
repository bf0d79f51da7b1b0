/*
 * Three-value completion enum: NotCompleted, Completed and Pending, carrying no data.
 */
package app.competition;

public enum CompletionState {
    NotCompleted(),
    Completed(),
    Pending();

    CompletionState() {
    }
}
