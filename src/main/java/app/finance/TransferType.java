/*
 * Declares five transfer kinds, with Unknown as the final constant.
 */
package app.finance;

public enum TransferType {
    InternalTransfer,
    Withdrawal,
    Deposit,
    AffiliateTransfer,
    Unknown
}
