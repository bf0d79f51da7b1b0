/*
 * A trailing-stop row for a trade order and account, holding its points, extreme and activation
 * flag.
 */
package com.garmetor.jaldalia.feature.trade.data

data class TrailingStop(
    val tradeOrder: Long,
    val accountServer: String,
    val login: String,
    val points: Long,
    val extreme: String,
    val activated: Boolean
)
