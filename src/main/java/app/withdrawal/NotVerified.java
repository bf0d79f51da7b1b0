/*
 * Singleton VerificationState for the not-verified case. Every NotVerified compares equal, hashes
 * to one fixed constant and prints as its class name.
 */
package app.withdrawal;

public final class NotVerified implements VerificationState {
    public static final NotVerified INSTANCE = new NotVerified();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof NotVerified;
    }

    @Override
    public final int hashCode() {
        return -1994402356;
    }

    @Override
    public final String toString() {
        return "NotVerified";
    }
}
