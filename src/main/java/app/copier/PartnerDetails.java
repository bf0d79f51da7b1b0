/*
 * Immutable value that pairs one Partner with a raw list of referrals, and builds its equality,
 * hash and string form from both fields.
 */
package app.copier;

import app.ralvovo.model.Partner;

import java.util.ArrayList;

public final class PartnerDetails {
    
    public final Partner partner;
    public final ArrayList referrals;

    public PartnerDetails(
            Partner partner, 
            ArrayList referrals
    ) {
        this.partner = partner;
        this.referrals = referrals;
    }

    public final boolean equals(
            Object other
    ) {
        // The same instance is equal at once; any other object must be a PartnerDetails whose
        // partner and referrals both compare equal.
        if(this != other) return (other instanceof PartnerDetails) && partner.equals(
                ((PartnerDetails)other).partner
        ) && referrals.equals(((PartnerDetails)other).referrals);
        else return true;
    }

    public final int hashCode() {
        // The referrals hash is added to 31 times the partner hash, so a referrals hash of 5 and a
        // partner hash of 2 give 67; int overflow wraps.
        return referrals.hashCode() + partner.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PartnerDetails(partner=");
        sb.append(partner);
        sb.append(", referrals=");
        sb.append(referrals);
        sb.append(")");
        return sb.toString();
    }
}
