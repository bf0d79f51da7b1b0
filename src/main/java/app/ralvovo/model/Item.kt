/*
 * Pairs a code with a display label; Select keeps a list of these plus one selected entry.
 */
package app.ralvovo.model

data class Item(
    val code: String,
    val label: String
)
