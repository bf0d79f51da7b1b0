/*
 * Navigation configuration for crypto network selection, keyed only by the withdrawal flag.
 * PaymentFlowViewModel reads that flag from the active configuration when a CryptoEvent arrives,
 * to choose where to go next.
 */
package app.cabinet.ui;

public final class CryptoNetworkSelectionState implements PaymentFlowScreen {
    public final boolean isWithdrawal;

    public CryptoNetworkSelectionState(boolean isWithdrawal) {
        this.isWithdrawal = isWithdrawal;
    }

    @Override
    public final int hashCode() {
        final boolean isTruthy = isWithdrawal;
        // Only two hash values exist: 1231 for withdrawal and 1237 otherwise.
        return (isTruthy ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CryptoNetworkSelectionState)) {
            return false;
        }
        return isWithdrawal == ((CryptoNetworkSelectionState) other).isWithdrawal;
    }

    @Override
    public final String toString() {
        return glance.GlanceUtils.concatBoolean("CryptoNetworkSelection(isWithdrawal=", ")", isWithdrawal);
    }
}
