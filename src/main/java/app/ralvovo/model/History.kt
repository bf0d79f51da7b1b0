/*
 * Holds an untyped list plus a total count that may be null.
 */
package app.ralvovo.model

data class History(
    val list: List<Any>,
    val totalCount: Int?
)
