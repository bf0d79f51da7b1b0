/*
 * Holds one trade's trailing stop settings, extreme and activation flag.
 */
package trading

data class TrailingStop(
    val tradeOrder: Long,
    val accountServer: String,
    val login: String,
    val points: Long,
    val extreme: String,
    val activated: Boolean
)
