/*
 * A UI state for a partner and its referral list, with value equality over both fields.
 */
package app.zalmevik.state;

import app.ralvovo.model.Partner;
import java.util.ArrayList;

public final class PartnerDetailsState implements UiState {
    public final Partner partner;
    public final ArrayList referrals;

    public PartnerDetailsState(Partner partner, ArrayList referrals) {
        this.partner = partner;
        this.referrals = referrals;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerDetailsState)) {
            return false;
        }
        PartnerDetailsState other = (PartnerDetailsState) obj;
        if (!this.partner.equals(other.partner)) {
            return false;
        }
        // ArrayList.equals compares elements pairwise in order, so the same referrals in another
        // order make the states unequal.
        return this.referrals.equals(other.referrals);
    }

    @Override
    public final int hashCode() {
        int result = this.partner.hashCode();
        // Combined as partner hash times 31 plus referrals hash; for example hashes 2 and 5 give
        // 67. A null field throws here.
        result = result * 31 + this.referrals.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PartnerDetails(partner=" + this.partner + ", referrals=" + this.referrals + ")";
    }
}
