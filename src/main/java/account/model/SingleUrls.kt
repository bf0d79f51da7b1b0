/*
 * An Icon backed by one list of URLs; toString labels it Single.
 */
package account.model

public data class SingleUrls(
    public val urls: List<Url>,
) : Icon {
    override fun toString(): String = "Single(urls=$urls)"
}
