/*
 * One-method contract reporting whether a status is completed, implemented by the boolean status
 * value classes.
 */
package app.account5;

public interface CompletionStatus {
    boolean isCompleted();
}
