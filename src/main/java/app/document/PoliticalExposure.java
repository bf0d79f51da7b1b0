/*
 * Stateless KycField whose value is always "pep"; equality is by type, so any two instances are
 * interchangeable.
 */
package app.document;

public final class PoliticalExposure implements KycField {
    public PoliticalExposure() {
    }

    @Override
    public final String getValue() {
        return "pep";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof PoliticalExposure;
    }

    @Override
    public final int hashCode() {
        // The constant keeps hashing consistent with type-only equality.
        return 110875;
    }

    @Override
    public final String toString() {
        return "PoliticalExposure(value=pep)";
    }
}
