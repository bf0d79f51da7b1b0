/*
 * Value type for a chart request: equality and hashing cover token, symbol and generation.
 */
package app.belvara

/**
 * Target of a mini-chart request, identified by token and optional symbol.
 */
class Target(
    val generation: Long,
    val token: String,
    val symbol: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Target) return false
        if (token != other.token) return false
        if (symbol != other.symbol) return false
        return generation == other.generation
    }

    override fun hashCode(): Int {
        // A null symbol contributes 0, so Targets differing only by null versus a symbol with hash
        // 0 collide.
        val result = (token.hashCode() * 31 + (symbol?.hashCode() ?: 0)) * 31
        // This folds the Long into an Int: generation 2^32+5 gives (2^32+5) xor 1 = 2^32+4, which
        // truncates to 4.
        return result + (generation xor (generation ushr 32)).toInt()
    }

    override fun toString(): String =
        "Target(token=$token, symbol=$symbol, generation=$generation)"
}
