/*
 * A banner icon given by a URL string, no other data.
 */
package app.dashboard.model

import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner

data class Url(
	val url: String,
) : Banner.Icon
