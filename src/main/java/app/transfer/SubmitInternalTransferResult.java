/*
 * Form result carrying a successful internal transfer. Equality, hash code and text form all come
 * from the single transferResultData value, so two results with equal data compare equal.
 */
package app.transfer;

import app.finance.SuccessInternalTransfer;

import app.form3.FormHandler;

public final class SubmitInternalTransferResult implements FormHandler {
    public final SuccessInternalTransfer transferResultData;

    public SubmitInternalTransferResult(SuccessInternalTransfer transferResultData) {
        this.transferResultData = transferResultData;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance short-circuits to true. Otherwise the other object must be this class
        // with equal data, and null fails the instanceof test.
        if (this != other) {
            return (other instanceof SubmitInternalTransferResult) && this.transferResultData.equals(((SubmitInternalTransferResult) other).transferResultData);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.transferResultData.hashCode();
    }

    @Override
    public final String toString() {
        return "SubmitInternalTransferResult(transferResultData=" + this.transferResultData + ")";
    }
}
