/*
 * A UI state holding one flag, navigateFromProfile, with equality and hashing on that flag alone.
 */
package app.zalmevik.state;

import glance.GlanceUtils;

public final class ProfileSettingsState implements UiState {
    public final boolean navigateFromProfile;

    public ProfileSettingsState(boolean navigateFromProfile) {
        this.navigateFromProfile = navigateFromProfile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProfileSettingsState)) return false;
        ProfileSettingsState other = (ProfileSettingsState) obj;
        if (this.navigateFromProfile != other.navigateFromProfile) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false match Boolean.hashCode, so this equals
        // Boolean.hashCode(navigateFromProfile).
        return this.navigateFromProfile ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The text is built by GlanceUtils.concatBoolean from the prefix, suffix and flag.
        return GlanceUtils.concatBoolean("ProfileSettings(navigateFromProfile=",
            ")", this.navigateFromProfile);
    }
}
