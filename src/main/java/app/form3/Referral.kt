/*
 * Immutable record of a referred user's identity, avatar, email and personal-data flag; avatarUrl
 * may be null.
 */
package app.form3

data class Referral(
	val id: Id,
	val uid: String,
	val fullName: String,
	val username: String,
	val avatarName: String,
	val avatarUrl: String?,
	val email: String,
	val partnerPersonalData: Boolean,
)
