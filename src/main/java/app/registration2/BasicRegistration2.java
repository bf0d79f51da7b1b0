/*
 * Immutable destination value with a shared INSTANCE; any two BasicRegistration2 objects compare
 * equal and share one fixed hash code.
 */
package app.registration2;

/**
 * Navigates to Basic Registration screen
 */
public final class BasicRegistration2 implements RegistrationDestination {
    public static final BasicRegistration2 INSTANCE = new BasicRegistration2();

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof BasicRegistration2)) {
            return false;
        }
        // Reached only for another BasicRegistration2, so equality depends on type alone and holds
        // between separate instances too.
        return true;
    }

    @Override
    public final int hashCode() {
        return 2023549198;
    }

    @Override
    public final String toString() {
        return "BasicRegistration";
    }
}
