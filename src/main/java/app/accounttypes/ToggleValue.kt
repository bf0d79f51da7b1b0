/*
 * Wraps a toggle key string privately, exposing it through getValue; equality and hashing use only
 * that string.
 */
package app.accounttypes

class ToggleValue(private val value: String) : ValueSource {

    override fun getValue(): String = value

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
