/*
 * Groups two Boolean flags, a BalanceStatus, and a nullable verification flag for which null is a
 * third state.
 */
package app.ralvovo.model

data class QuateVelStatus(
    val needTraderQuestionnaire: Boolean,
    val needUserName: Boolean,
    val needBalanceStatus: BalanceStatus,
    val isVerified: Boolean?
)
