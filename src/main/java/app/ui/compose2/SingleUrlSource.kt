/*
 * A Marker wrapping one URL list; toString labels it Single.
 */
package app.ui.compose2

data class SingleUrlSource(
    val urls: List<String>
) : Marker {
    override fun toString(): String = "Single(urls=$urls)"
}
