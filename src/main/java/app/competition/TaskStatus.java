/*
 * Task states Active, Completed and Undefined returned by Task2.getStatus.
 */
package app.competition;

public enum TaskStatus {
    Active, Completed, Undefined;

    TaskStatus() {
    }
}
