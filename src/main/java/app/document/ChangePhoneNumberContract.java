/*
 * Stateless ChangeField whose value is always "change-phone-contr"; every instance equals every
 * other and hashes alike.
 */
package app.document;

public final class ChangePhoneNumberContract implements ChangeField {
    public ChangePhoneNumberContract() {
    }

    @Override
    public final String getValue() {
        return "change-phone-contr";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ChangePhoneNumberContract;
    }

    @Override
    public final int hashCode() {
        // The constant hash matches type-only equality, so instances are interchangeable in sets
        // and maps.
        return -1313252412;
    }

    @Override
    public final String toString() {
        return "ChangePhoneNumberContract(value=change-phone-contr)";
    }
}
