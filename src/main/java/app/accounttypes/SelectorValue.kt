/*
 * Wraps a selector key string; equality and hashing use only that string.
 */
package app.accounttypes

class SelectorValue(override val value: String) : ValueSource {

    override fun equals(other: Any?): Boolean {
        return other is SelectorValue && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Selector(value=$value)"
    }
}
