/*
 * WalletSelection holding one flag. Equality, hashing and text all derive from isWithdrawal, so
 * any two instances with the same flag are interchangeable as keys or state values.
 */
package app.deposit3;

public final class CryptoNetworkSelection implements WalletSelection {
    public final boolean isWithdrawal;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CryptoNetworkSelection) {
                CryptoNetworkSelection selection = (CryptoNetworkSelection) other;
                // A different WalletSelection type is never equal, even with the same flag.
                if (isWithdrawal == selection.isWithdrawal) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // These values match Boolean.hashCode for true and false, which keeps hashCode consistent
        // with equals.
        if (isWithdrawal) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return "CryptoNetworkSelection(isWithdrawal=" + isWithdrawal + ")";
    }

    public CryptoNetworkSelection(boolean isWithdrawal) {
        this.isWithdrawal = isWithdrawal;
    }
}
