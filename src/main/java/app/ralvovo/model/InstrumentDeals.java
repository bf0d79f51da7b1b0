/*
 * Pairs an instrument type with its deals percentage, compared by value.
 */
package app.ralvovo.model;

public final class InstrumentDeals {
    public final InstrumentType type;
    public final float dealsPercent;

    public InstrumentDeals(InstrumentType instrumentType, float f) {
        this.type = instrumentType;
        this.dealsPercent = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstrumentDeals)) {
            return false;
        }
        InstrumentDeals instrumentDeals = (InstrumentDeals) obj;
        if (this.type != instrumentDeals.type) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // floatToIntBits in hashCode.
        return Float.compare(this.dealsPercent, instrumentDeals.dealsPercent) == 0;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is the identity hash, so this value can differ between runs.
        return Float.floatToIntBits(this.dealsPercent) + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Instrument(type=" + this.type + ", dealsPercent=" + this.dealsPercent + ")";
    }
}
