/*
 * Holds a count and limit, plus nested availability entries keyed by string.
 */
package app.account5

data class Availability(
    val count: Int,
    val limit: Int,
    val available: Map<String, Availability>,
) {
    /**
     * This no-argument form gives zero count, zero limit and no nested entries.
     */
    constructor() : this(0, 0, emptyMap())
}
