/*
 * The three decision outcomes: success, still in process, or decline.
 */
package app.network.model;

public enum DecisionResult {
    Success,
    Process,
    Decline
}
