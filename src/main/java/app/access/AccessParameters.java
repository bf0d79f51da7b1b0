/*
 * Holds three ReadyState conditions (verified, minDepReady and avatarAndNickSet) as an immutable
 * value whose equality, hash and text cover all three.
 */
package app.access;

public final class AccessParameters {

    public final ReadyState verified;
    public final ReadyState minDepReady;
    public final ReadyState avatarAndNickSet;

    public AccessParameters(ReadyState verified, ReadyState minDepReady, ReadyState avatarAndNickSet) {
        this.verified = verified;
        this.minDepReady = minDepReady;
        this.avatarAndNickSet = avatarAndNickSet;
    }

    /**
     * Enum constants are compared by reference, which is exact for enums, and all three must
     * match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessParameters)) {
            return false;
        }
        AccessParameters accessParameters = (AccessParameters) obj;
        if (this.verified != accessParameters.verified) {
            return false;
        }
        if (this.minDepReady != accessParameters.minDepReady) {
            return false;
        }
        return this.avatarAndNickSet == accessParameters.avatarAndNickSet;
    }

    /**
     * Combines the three hashes with multiplier 31 in field order; enum hashes are identity-based,
     * so the result can differ between runs, and each field must be non-null.
     */
    public final int hashCode() {
        int i = this.verified.hashCode() * 31;
        return this.avatarAndNickSet.hashCode() + ((this.minDepReady.hashCode() + i) * 31);
    }

    /**
     * The first field is labelled isVerified in the text.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessParameters(isVerified=");
        sb.append(this.verified);
        sb.append(", minDepReady=");
        sb.append(this.minDepReady);
        sb.append(", avatarAndNickSet=");
        sb.append(this.avatarAndNickSet);
        sb.append(')');
        return sb.toString();
    }
}
