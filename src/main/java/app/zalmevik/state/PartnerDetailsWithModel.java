/*
 * The screen-level form of PartnerDetailsState, paired with a CopierViewModel. It acts as a
 * ScreenState and, as a ScreenComponent, exposes that view model as its root. Equality and hashing
 * cover the partner, the referrals and the view model.
 */
package app.zalmevik.state;

import app.copier2.CopierViewModel;
import app.coroutine.ViewModel;
import app.ralvovo.model.Partner;
import app.navigation9.ScreenComponent;
import java.util.ArrayList;

public final class PartnerDetailsWithModel implements ScreenState, ScreenComponent {
    public final Partner partner;
    public final ArrayList referrals;
    public final CopierViewModel viewModel;

    public PartnerDetailsWithModel(Partner partner, ArrayList referrals, CopierViewModel viewModel) {
        this.partner = partner;
        this.referrals = referrals;
        this.viewModel = viewModel;
    }

    /**
     * The CopierViewModel is returned through its ViewModel type.
     */
    @Override
    public final ViewModel getRootComponent() {
        return this.viewModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerDetailsWithModel)) {
            return false;
        }
        PartnerDetailsWithModel other = (PartnerDetailsWithModel) obj;
        if (!this.partner.equals(other.partner)) {
            return false;
        }
        if (!this.referrals.equals(other.referrals)) {
            return false;
        }
        return this.viewModel.equals(other.viewModel);
    }

    @Override
    public final int hashCode() {
        int result = this.partner.hashCode();
        result = result * 31 + this.referrals.hashCode();
        // Folds three hashes: ((partner * 31) + referrals) * 31 + viewModel. With 2, 5 and 1 this
        // gives 67 * 31 + 1 = 2078.
        return result * 31 + this.viewModel.hashCode();
    }

    @Override
    public final String toString() {
        // Uses the same PartnerDetails( prefix as PartnerDetailsState, so the two differ in text
        // only by the viewModel part.
        return "PartnerDetails(partner=" + this.partner
               + ", referrals=" + this.referrals
               + ", viewModel=" + this.viewModel + ")";
    }
}
