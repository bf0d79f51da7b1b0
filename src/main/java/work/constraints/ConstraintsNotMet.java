/*
 * Constraint state that carries an int reason code. Equality and the hash depend only on reason,
 * so instances with the same code are interchangeable; for example NetworkRequestCallback sends
 * reason 7 when the network is lost.
 */
package work.constraints;

import app.util.MapHashing;

public final class ConstraintsNotMet extends BarCompanion {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    public int hashCode() {
        return this.reason;
    }

    public String toString() {
        return MapHashing.l(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
