/*
 * Lists four wallet sections; declaration order sets each ordinal().
 */
package app.wallet2;

public enum WalletSection {
    InternalTransfer,
    AffiliateTransfer,
    MyWallets,
    TransactionsHistory;

    WalletSection() {
    }
}
