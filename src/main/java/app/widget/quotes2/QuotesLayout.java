/*
 * Value type for the quotes row layout: whether icons are shown and the spacing between rows.
 */
package app.widget.quotes2;

public final class QuotesLayout {
    public final boolean showIcons;
    public final float rowSpacing;

    public QuotesLayout(float rowSpacing, boolean showIcons) {
        this.showIcons = showIcons;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches the bit-based hashCode below.
            if ((obj instanceof QuotesLayout) && this.showIcons == ((QuotesLayout) obj).showIcons && Float.compare(this.rowSpacing, ((QuotesLayout) obj).rowSpacing) == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode for true and false.
        return Float.floatToIntBits(this.rowSpacing) + ((this.showIcons ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "QuotesLayout(showIcons=" + this.showIcons + ", rowSpacing=" + this.rowSpacing + ".dp)";
    }
}
