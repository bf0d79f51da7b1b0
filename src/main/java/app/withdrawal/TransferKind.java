/*
 * Two transfer kinds, with ordinal 0 for Amount and ordinal 1 for Transfer.
 */
package app.withdrawal;

public enum TransferKind {
    Amount,
    Transfer
}
