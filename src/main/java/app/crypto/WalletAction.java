/*
 * Enum of four wallet flows. WalletScreenContent picks its header and limits section from the
 * chosen value.
 */
package app.crypto;

public enum WalletAction {
    Deposit, Withdrawal, WithdrawalAccounts, AddWallet
}
