/*
 * Stateless KycField with the fixed value "risk_acceptance"; every instance equals every other and
 * shares one hash.
 */
package app.document;

public final class RiskAcceptance implements KycField {
    public RiskAcceptance() {
    }

    @Override
    public final String getValue() {
        return "risk_acceptance";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof RiskAcceptance;
    }

    @Override
    public final int hashCode() {
        // A constant hash is valid since equals never tells instances apart.
        return -74771001;
    }

    @Override
    public final String toString() {
        return "RiskAcceptance(value=risk_acceptance)";
    }
}
