package com.garmetor.common.websocket.data.entity

/**
 * The pause flag is the fifth '|'-separated field of [comment]; 1 means paused.
 */
fun InvestmentNetworkModel.isPause(): Boolean {
    // A null comment, a missing fifth field or a non-integer value all give false.
    return comment
        ?.split('|')
        ?.getOrNull(4)
        ?.toIntOrNull() == 1
}

private const val COPYING_STATUS_DEFAULT_CODE = 0

val InvestmentNetworkModel.detaching: Boolean
    get() = status != COPYING_STATUS_DEFAULT_CODE
