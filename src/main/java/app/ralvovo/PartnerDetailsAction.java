/*
 * Value object pairing a Partner with a list of its referrals; equality, hash and text cover both
 * fields.
 */
package app.ralvovo;

import app.ralvovo.model.Partner;

import java.util.ArrayList;

public final class PartnerDetailsAction implements AccessibilityCompat {

    public final Partner partner;
    public final ArrayList referrals;

    public PartnerDetailsAction(Partner partner, ArrayList referrals) {
        super();
        this.partner = partner;
        this.referrals = referrals;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PartnerDetailsAction) {
                PartnerDetailsAction that = (PartnerDetailsAction) other;
                // Referrals are compared with ArrayList.equals, so element order matters. A null
                // partner or referrals list on this instance throws NullPointerException.
                return this.partner.equals(that.partner) && this.referrals.equals(that.referrals);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the partner hash plus the referrals hash; for example, a partner hash
        // of 2 and a referrals hash of 5 give 67.
        return this.referrals.hashCode() + (this.partner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PartnerDetails(partner=" + this.partner + ", referrals=" + this.referrals + ")";
    }
}
