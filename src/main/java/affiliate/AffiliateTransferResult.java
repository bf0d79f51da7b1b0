/*
 * FormHandler result that wraps one SuccessAffiliateTransfer and passes equality, hashing and text
 * on to it.
 */
package affiliate;

import app.finance.SuccessAffiliateTransfer;
import app.form3.FormHandler;

public final class AffiliateTransferResult implements FormHandler {
    public final SuccessAffiliateTransfer transferResultData;

    public AffiliateTransferResult(SuccessAffiliateTransfer transferResultData) {
        this.transferResultData = transferResultData;
    }

    /**
     * Equal when both wrapped transfers are equal by their own equals; transferResultData must be
     * non-null here and in hashCode.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AffiliateTransferResult) {
                AffiliateTransferResult affiliateTransferResult = (AffiliateTransferResult) obj;
                if (this.transferResultData.equals(affiliateTransferResult.transferResultData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.transferResultData.hashCode();
    }

    /**
     * The text is labelled SubmitAffiliateTransferResult rather than with the class name.
     */
    public final String toString() {
        return "SubmitAffiliateTransferResult(transferResultData=" + this.transferResultData + ")";
    }
}
