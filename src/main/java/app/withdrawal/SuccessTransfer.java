/*
 * Successful withdrawal result that wraps one SuccessWithdrawal; equality, hash and text all come
 * from that wrapped value.
 */
package app.withdrawal;

import app.finance.SuccessWithdrawal;

public final class SuccessTransfer implements TransferResult {
    public final SuccessWithdrawal transferResultData;

    public SuccessTransfer(SuccessWithdrawal transferResultData) {
        this.transferResultData = transferResultData;
    }

    @Override
    public final boolean equals(Object other) {
        // transferResultData must be non-null, because equals and hashCode call methods on it. Two
        // instances are equal when their wrapped values are equal.
        if (this != other) {
            if (!(other instanceof SuccessTransfer) || !transferResultData.equals(((SuccessTransfer) other).transferResultData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return transferResultData.hashCode();
    }

    @Override
    public final String toString() {
        return "SuccessTransfer(transferResultData=" + transferResultData + ")";
    }
}
