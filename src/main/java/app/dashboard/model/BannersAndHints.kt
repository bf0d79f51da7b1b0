/*
 * Pairs two untyped lists, banners and hints, as one value.
 */
package app.dashboard.model

data class BannersAndHints(
    val banners: List<Any>,
    val hints: List<Any>
)
