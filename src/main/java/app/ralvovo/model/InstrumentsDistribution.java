/*
 * Immutable total with a list of per-instrument entries, compared by value.
 */
package app.ralvovo.model;

import java.util.ArrayList;

public final class InstrumentsDistribution {
    public final int total;
    public final ArrayList instruments;

    /**
     * The constructor takes the list first and the total second, the reverse of field order.
     */
    public InstrumentsDistribution(ArrayList arrayList, int i) {
        this.total = i;
        this.instruments = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InstrumentsDistribution) {
            InstrumentsDistribution instrumentsDistribution = (InstrumentsDistribution) obj;
            return this.total == instrumentsDistribution.total && this.instruments.equals(instrumentsDistribution.instruments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, total 3 with an empty list gives 1 + 3*31 = 94, since an empty ArrayList
        // hashes to 1.
        return this.instruments.hashCode() + (this.total * 31);
    }

    @Override
    public final String toString() {
        return "InstrumentsDistribution(total=" + this.total + ", instruments=" + this.instruments + ")";
    }
}
