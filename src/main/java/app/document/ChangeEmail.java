/*
 * Stateless ChangeField whose value is always "change-email"; all instances are equal, so one can
 * stand for any other.
 */
package app.document;

public final class ChangeEmail implements ChangeField {
    public ChangeEmail() {
    }

    @Override
    public final String getValue() {
        return "change-email";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ChangeEmail;
    }

    @Override
    public final int hashCode() {
        // The fixed hash keeps hashing consistent with type-only equality.
        return -1194201281;
    }

    @Override
    public final String toString() {
        return "ChangeEmail(value=change-email)";
    }
}
