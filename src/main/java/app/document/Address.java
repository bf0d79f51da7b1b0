/*
 * Stateless KycField whose value is always "address"; any two instances are equal and share one
 * constant hash.
 */
package app.document;

public final class Address implements KycField {
    public Address() {
    }

    @Override
    public final String getValue() {
        return "address";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Address;
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, which treats every instance as the same.
        return -1147692044;
    }

    @Override
    public final String toString() {
        return "Address(value=address)";
    }
}
