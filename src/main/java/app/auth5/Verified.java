/*
 * Stateless verification state shared through INSTANCE; every Verified equals every other and all
 * share one fixed hash, so extra instances behave like the shared one.
 */
package app.auth5;

public final class Verified implements VerificationState {

    public static final Verified INSTANCE = new Verified();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Verified)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1923542614;
    }

    @Override
    public String toString() {
        return "Verified";
    }
}
