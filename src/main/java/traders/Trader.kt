/*
 * Holds one trader's id, avatar, name, investor count, equity, risk and profit as an immutable
 * value; equity and profit are Strings.
 */
package traders

data class Trader(
    val userId: Long,
    val avatarName: String,
    val avatarUrl: String?,
    val username: String,
    val investorsCount: Long,
    val equity: String,
    val risk: Int,
    val profit: String
)
