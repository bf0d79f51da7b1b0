/*
 * The screen-level form of ProfileSettingsState, paired with a QuestionnaireViewModel. It acts as
 * a ScreenState and exposes the view model as its root ScreenComponent. Equality requires the same
 * flag and an equal view model.
 */
package app.zalmevik.state;

import app.coroutine.ViewModel;
import app.navigation9.ScreenComponent;
import app.questionnaire2.QuestionnaireViewModel;

public final class ProfileSettingsWithModel implements ScreenState, ScreenComponent {
    public final boolean navigateFromProfile;
    public final QuestionnaireViewModel viewModel;

    public ProfileSettingsWithModel(boolean navigateFromProfile, QuestionnaireViewModel viewModel) {
        this.navigateFromProfile = navigateFromProfile;
        this.viewModel = viewModel;
    }

    /**
     * The QuestionnaireViewModel is returned through its ViewModel type.
     */
    @Override
    public final ViewModel getRootComponent() {
        return this.viewModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProfileSettingsWithModel)) return false;
        ProfileSettingsWithModel other = (ProfileSettingsWithModel) obj;
        if (this.navigateFromProfile != other.navigateFromProfile) return false;
        return this.viewModel.equals(other.viewModel);
    }

    @Override
    public final int hashCode() {
        // Starts from the Boolean.hashCode value of the flag; for true with a view model hash of
        // 4, this gives 1231 * 31 + 4 = 38165.
        int result = this.navigateFromProfile ? 1231 : 1237;
        result = result * 31 + this.viewModel.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ProfileSettings(navigateFromProfile=" + this.navigateFromProfile
                + ", viewModel=" + this.viewModel + ")";
    }
}
