/*
 * Holds a banner's title, description, icon, and optional action with its title.
 */
package app.dashboard.model

import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner

data class Banner2(
	val title: String,
	val description: String,
	val icon: Banner.Icon,
	val action: BannerAction?,
	val actionTitle: String?,
) {
	/**
	 * The text form is labelled Banner rather than the class name Banner2.
	 */
	override fun toString(): String =
		"Banner(title=$title, description=$description, icon=$icon, action=$action, actionTitle=$actionTitle)"
}
