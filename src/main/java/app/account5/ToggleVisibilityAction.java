/*
 * Profile visibility action that carries a single isHidden flag. Instances with the same flag are
 * equal and share a hash, so they compare by value, not by identity.
 */
package app.account5;

import glance.GlanceUtils;

public final class ToggleVisibilityAction implements ProfileVisibilityAction {
    public final boolean isHidden;

    public ToggleVisibilityAction(boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Override
    public final int hashCode() {
        // The hash follows Boolean.hashCode: isHidden true gives 1231 and false gives 1237, which
        // keeps it consistent with equals.
        if (this.isHidden) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleVisibilityAction)) {
            return false;
        }
        ToggleVisibilityAction toggleVisibilityAction = (ToggleVisibilityAction) obj;
        return this.isHidden == toggleVisibilityAction.isHidden;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("ToggleVisibility(isHidden=", ")", this.isHidden);
    }
}
