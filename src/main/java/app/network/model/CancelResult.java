/*
 * The three outcomes a cancel can end in: success, cancel or fail.
 */
package app.network.model;

public enum CancelResult {
    Success,
    Cancel,
    Fail
}
