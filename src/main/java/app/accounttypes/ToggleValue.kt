package app.accounttypes

class ToggleValue(override val value: String) : ValueSource {

    /**
     * Matches only another ToggleValue, so a SelectorValue with the same string is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ToggleValue && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Toggle(value=$value)"
    }
}
