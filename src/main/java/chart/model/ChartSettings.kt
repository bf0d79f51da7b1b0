/*
 * Holds chart view settings, a FontKey view, the selected ThemeKey period and a property list,
 * with hand-written equality and hashing over all three.
 */
package chart.model

class ChartSettings (val view: FontKey, val selectedPeriod: ThemeKey, val properties: List<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartSettings) return false
        // view and selectedPeriod are compared by reference (!==), so equal but distinct instances
        // make two settings unequal.
        if (view !== other.view) return false
        if (selectedPeriod !== other.selectedPeriod) return false
        // properties uses list equality, which is element-wise and order-sensitive.
        if (properties != other.properties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + selectedPeriod.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChartSettings(" +
                "view=$view, " +
                "selectedPeriod=$selectedPeriod, " +
                "properties=$properties" +
                ")"
    }
}
