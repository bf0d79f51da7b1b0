/*
 * Declares three decision values, Approved, Rejected and Closed, with ordinals 0 to 2.
 */
package app.verification;

public enum Decision {
    Approved,
    Rejected,
    Closed
}
