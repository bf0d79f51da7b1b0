package app.dashboard.model

/**
 * The link may be null, while title and description are always present.
 */
data class Deeplink(
	val link: String?,
	val title: String,
	val description: String,
) : BannerAction {
	// The image is always empty, so it only shows up in the text form.
	override fun toString(): String =
		"Deeplink(link=$link, image=, title=$title, description=$description)"
}
