/*
 * Two-valued kind separating a SavedWallet source from a Method source.
 */
package app.payment3;

public enum WalletSourceKind {
    SavedWallet, Method;

    WalletSourceKind() {
    }
}
