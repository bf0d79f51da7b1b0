/*
 * Value object carrying the profile tab to open, usable wherever a VerificationResult is expected;
 * equality, hash and string form all derive from that single tab.
 */
package app.account.flow;

import profile.ProfileTab;

public final class ProfileState implements VerificationResult {
    public final ProfileTab initialTab;

    public ProfileState(ProfileTab profileTab) {
        this.initialTab = profileTab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileState)) {
            return false;
        }
        // Tabs are compared by reference, so equality holds only for the identical tab instance;
        // hashCode dereferences the tab and throws on null.
        return this.initialTab == ((ProfileState) obj).initialTab;
    }

    @Override
    public final int hashCode() {
        return this.initialTab.hashCode();
    }

    @Override
    public final String toString() {
        return "Profile(initialTab=" + this.initialTab + ")";
    }
}
