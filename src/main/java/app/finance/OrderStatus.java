/*
 * Declares five order states, with Unknown as the last ordinal.
 */
package app.finance;

public enum OrderStatus {
    Successful,
    Canceling,
    Pending,
    Returned,
    Unknown
}
