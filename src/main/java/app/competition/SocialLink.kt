/*
 * A social link whose toString passes both URLs through Url, skipping a null icon.
 */
package app.competition

import app.common.Url

data class SocialLink(
    val iconUrl: String?,
    val url: String,
    val name: String
) {
    override fun toString(): String =
        "Social(iconUrl=${iconUrl?.let { Url(it) }}, url=${Url(url)}, name=$name)"
}
