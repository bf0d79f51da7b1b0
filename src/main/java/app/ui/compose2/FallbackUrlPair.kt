/*
 * A Marker holding two mutable URL lists and a fallback list; toString labels it Pair.
 */
package app.ui.compose2

data class FallbackUrlPair(
    val firstUrls: ArrayList<String>,
    val secondUrls: ArrayList<String>,
    val fallbackUrls: List<String>
) : Marker {
    override fun toString(): String =
        "Pair(firstUrls=$firstUrls, secondUrls=$secondUrls, fallbackUrls=$fallbackUrls)"
}
