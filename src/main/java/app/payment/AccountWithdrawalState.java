/*
 * Value object for the account-withdrawal step; two instances are equal when their
 * navigateFromCryptoNetworkSelection flags match.
 */
package app.payment;

import glance.GlanceUtils;

public final class AccountWithdrawalState implements OptionStepItem {
    /**
     * WithdrawalActions variant 1 sets this to true after removing crypto-network steps; variant 2
     * sets it to false and keeps them.
     */
    public final boolean navigateFromCryptoNetworkSelection;

    public AccountWithdrawalState(boolean z) {
        this.navigateFromCryptoNetworkSelection = z;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof AccountWithdrawalState) && this.navigateFromCryptoNetworkSelection == ((AccountWithdrawalState) obj).navigateFromCryptoNetworkSelection);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns, which keeps hashing consistent
        // with equals.
        return this.navigateFromCryptoNetworkSelection ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("AccountWithdrawal(navigateFromCryptoNetworkSelection=", ")", this.navigateFromCryptoNetworkSelection);
    }
}
