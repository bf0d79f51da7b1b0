/*
 * Stateless ChangeField with the fixed value "change-phone". Equality depends only on the type, so
 * all instances match.
 */
package app.document;

public final class ChangePhoneNumber implements ChangeField {
    public ChangePhoneNumber() {
    }

    @Override
    public final String getValue() {
        return "change-phone";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ChangePhoneNumber;
    }

    @Override
    public final int hashCode() {
        // A constant works because equals never distinguishes instances.
        return -1184177903;
    }

    @Override
    public final String toString() {
        return "ChangePhoneNumber(value=change-phone)";
    }
}
