/*
 * Stateless KycField with the fixed value "id"; all instances are equal and share one hash.
 */
package app.document;

public final class Identity implements KycField {
    public Identity() {
    }

    @Override
    public final String getValue() {
        return "id";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Identity;
    }

    @Override
    public final int hashCode() {
        // A constant hash suffices because equals treats every instance as the same.
        return 3355;
    }

    @Override
    public final String toString() {
        return "Identity(value=id)";
    }
}
