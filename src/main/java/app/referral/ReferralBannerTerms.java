/*
 * Marker type whose instances all compare equal, with a constant hash code matching that equality
 * and a fixed toString text.
 */
package app.referral;

public final class ReferralBannerTerms {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ReferralBannerTerms;
    }

    @Override
    public final int hashCode() {
        return 110250375;
    }

    @Override
    public final String toString() {
        return "ReferralBanner(type=terms)";
    }
}
