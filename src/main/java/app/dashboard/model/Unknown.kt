/*
 * A banner action that carries only its action type string.
 */
package app.dashboard.model

data class Unknown(
	val actionType: String,
) : BannerAction
