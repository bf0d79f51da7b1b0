/*
 * Holds a user id, the chat button flag and a DashboardViewModel. Equality and hashing extend
 * QuateVelState's rules with the view model as a third part. As a ScreenState and ScreenComponent,
 * it hands the dashboard model to whatever asks for its root component.
 */
package app.zalmevik.state;

import app.coroutine.ViewModel;
import app.dashboard.DashboardViewModel;
import app.navigation9.ScreenComponent;
import cache.model.UserId;

/**
 * Screen-level form of QuateVelState, paired with the DashboardViewModel it exposes as its
 * root component.
 */
public final class QuateVelWithModel implements ScreenState, ScreenComponent {
    /**
     * Stored as a raw long and always read through UserId helpers.
     */
    public final long id;
    public final boolean chatButtonEnabled;
    public final DashboardViewModel viewModel;

    public QuateVelWithModel(long id, boolean chatButtonEnabled, DashboardViewModel viewModel) {
        this.id = id;
        this.chatButtonEnabled = chatButtonEnabled;
        this.viewModel = viewModel;
    }

    @Override
    public final ViewModel getRootComponent() {
        // The dashboard model is returned through its ViewModel type.
        return this.viewModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuateVelWithModel)) {
            return false;
        }
        QuateVelWithModel other = (QuateVelWithModel) obj;
        // Ids are compared through UserId.isSame, as in QuateVelState. The chat flag and the
        // view model must also be equal.
        if (!UserId.isSame(this.id, other.id)) {
            return false;
        }
        if (this.chatButtonEnabled != other.chatButtonEnabled) {
            return false;
        }
        return this.viewModel.equals(other.viewModel);
    }

    @Override
    public final int hashCode() {
        int result = UserId.hash(this.id);
        result = result * 31 + (this.chatButtonEnabled ? 1231 : 1237);
        // Adds the view model hash as a third factor; an id hash of 3, flag true and a model hash
        // of 7 give 1324 * 31 + 7 = 41051.
        return result * 31 + this.viewModel.hashCode();
    }

    @Override
    public final String toString() {
        // Shares the QuateVel( prefix with QuateVelState, adding only the viewModel part.
        return "QuateVel(id=" + UserId.describe(this.id)
               + ", chatButtonEnabled=" + this.chatButtonEnabled
               + ", viewModel=" + this.viewModel + ")";
    }
}
