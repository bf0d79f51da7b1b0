/*
 * Navigation configuration for the account withdrawal screen: the withdrawal screen to open and
 * whether the user arrives from crypto network selection. PaymentFlowViewModel starts a
 * RateCommissionResponseCompanion screen with MethodSelection and false, and WithdrawalStateFilter
 * swaps it into a configuration list.
 */
package app.cabinet.ui;

public final class AccountWithdrawalState implements PaymentFlowScreen {
    public final app.payment.WithdrawalScreen initialState;
    public final boolean navigateFromCryptoNetworkSelection;

    public AccountWithdrawalState(app.payment.WithdrawalScreen initialState, boolean navigateFromCryptoNetworkSelection) {
        this.initialState = initialState;
        this.navigateFromCryptoNetworkSelection = navigateFromCryptoNetworkSelection;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields like a 31-based field hash, where 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false; with a screen hash of 2 and true the result
        // is 2 * 31 + 1231 = 1293.
        final int base = initialState.hashCode() * 31;
        final boolean isTruthy = navigateFromCryptoNetworkSelection;
        return base + (isTruthy ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountWithdrawalState)) {
            return false;
        }
        final AccountWithdrawalState that = (AccountWithdrawalState) other;
        // The screen is compared by identity, so two states match only when they hold the same
        // screen instance and the same flag.
        if (initialState != that.initialState) {
            return false;
        }
        return navigateFromCryptoNetworkSelection == that.navigateFromCryptoNetworkSelection;
    }

    @Override
    public final String toString() {
        return "AccountWithdrawal(initialState=" + initialState
                + ", navigateFromCryptoNetworkSelection=" + navigateFromCryptoNetworkSelection + ")";
    }
}
