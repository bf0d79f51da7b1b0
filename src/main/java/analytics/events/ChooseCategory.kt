/*
 * Builds the choose_category analytics event from a category type and a tab, sending the tab's
 * value rather than the tab itself as a property, and gives the event field-based equality,
 * hashing and text.
 */
package analytics.events

class ChooseCategory(
    val categoryType: String,
    val tabName: TransferType,
) : AnalyticsEvent(
        name = "choose_category",
        eventProps = mapOf(
            "category_type" to categoryType,
            "tab_name" to tabName.value,
        )
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChooseCategory) return false

        if (categoryType != other.categoryType) return false
        // Identity check, so two events with different TransferType instances are unequal even if
        // those instances would be equal.
        if (tabName !== other.tabName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryType.hashCode()
        result = 31 * result + tabName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChooseCategory(categoryType=$categoryType, tabName=$tabName)"
    }
}
