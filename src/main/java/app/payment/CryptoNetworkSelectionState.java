/*
 * Value object for the crypto-network selection step, compared only by its accountsSelection flag.
 */
package app.payment;

import glance.GlanceUtils;

public final class CryptoNetworkSelectionState implements OptionStepItem {
    /**
     * WithdrawalActions variant 4 sets this to true and variant 5 sets it to false.
     */
    public final boolean accountsSelection;

    public CryptoNetworkSelectionState(boolean z) {
        this.accountsSelection = z;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof CryptoNetworkSelectionState) && this.accountsSelection == ((CryptoNetworkSelectionState) obj).accountsSelection);
    }

    @Override
    public final int hashCode() {
        // Same values as Boolean.hashCode, so equal instances hash equally.
        return this.accountsSelection ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("CryptoNetworkSelection(accountsSelection=", ")", this.accountsSelection);
    }
}
