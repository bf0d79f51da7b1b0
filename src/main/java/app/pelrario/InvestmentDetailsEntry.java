/*
 * Value object pairing a title resource with a string description, compared by value on both
 * fields.
 */
package app.pelrario;

import resource2.Res;
import resource2.StrRes;

public final class InvestmentDetailsEntry {
    public final Res title;
    public final StrRes description;

    public InvestmentDetailsEntry(Res title, StrRes description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns true before any type or field comparison.
        if (this != obj) {
            if (!(obj instanceof InvestmentDetailsEntry)) {
                return false;
            }
            InvestmentDetailsEntry other = (InvestmentDetailsEntry) obj;
            if (!this.title.equals(other.title) || !this.description.equals(other.description)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes description.value rather than description itself, weighting the title hash by 31;
        // a null title or description throws here as in equals.
        return this.description.value.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InvestmentDetailsEntry(title=" + this.title + ", description=" + this.description + ")";
    }
}
