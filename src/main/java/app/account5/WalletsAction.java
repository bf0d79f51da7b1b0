/*
 * Profile action for wallets that carries whether there is an unverified card. Equality, hashing
 * and text use only that one flag, so two actions with the same flag are interchangeable.
 */
package app.account5;

import glance.GlanceUtils;

public final class WalletsAction implements ProfileAction {
    public final boolean hasUnverifiedCard;

    public WalletsAction(boolean hasUnverifiedCard) {
        this.hasUnverifiedCard = hasUnverifiedCard;
    }

    @Override
    public final int hashCode() {
        // These are the Boolean.hashCode values: 1231 when hasUnverifiedCard is true and 1237 when
        // it is false.
        if (this.hasUnverifiedCard) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletsAction)) {
            return false;
        }
        WalletsAction walletsAction = (WalletsAction) obj;
        return this.hasUnverifiedCard == walletsAction.hasUnverifiedCard;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("Wallets(hasUnverifiedCard=", ")", this.hasUnverifiedCard);
    }
}
