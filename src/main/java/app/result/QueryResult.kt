/*
 * Holds a result map under an id, which is generated fresh when none is given.
 */
package app.result

import app.ui2.randomUUID

internal data class QueryResult(
    val results: Map<String, Any?> = emptyMap(),
    val id: String = randomUUID(),
) {
    override fun toString(): String = "Result(results=$results, id=$id)"
}
