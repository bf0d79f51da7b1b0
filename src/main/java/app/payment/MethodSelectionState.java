/*
 * Method-selection step that carries no state and is used through INSTANCE.
 */
package app.payment;

public final class MethodSelectionState implements OptionStepItem {
    public static final MethodSelectionState INSTANCE = new MethodSelectionState();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any MethodSelectionState equals any other, which matches the constant hash and the
            // fixed toString.
            return (obj instanceof MethodSelectionState) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 840165213;
    }

    @Override
    public final String toString() {
        return "MethodSelection";
    }
}
