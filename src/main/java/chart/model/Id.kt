/*
 * Pairs a key string and a value string into the identifier ChartConfig uses, with value equality
 * and hashing over both.
 */
package chart.model

class Id (val key: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Id) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Combines both hashes with multiplier 31, so swapping the key and value strings usually
        // yields a different hash.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Id(" +
                "key=$key, " +
                "value=$value" +
                ")"
    }
}
