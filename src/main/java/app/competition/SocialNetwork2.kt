/*
 * A social network identified by key, with a display title.
 */
package app.competition

data class SocialNetwork2(
    val key: String,
    val title: String
) {
    override fun toString(): String = "SocialNetwork(key=$key, title=$title)"
}
