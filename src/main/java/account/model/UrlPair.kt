/*
 * An Icon with two mutable URL lists plus a fallback list; toString labels it Pair.
 */
package account.model

public data class UrlPair(
    public val firstUrls: ArrayList<Url>,
    public val secondUrls: ArrayList<Url>,
    public val fallbackUrls: List<Url>,
) : Icon {
    override fun toString(): String =
        "Pair(firstUrls=$firstUrls, secondUrls=$secondUrls, fallbackUrls=$fallbackUrls)"
}
