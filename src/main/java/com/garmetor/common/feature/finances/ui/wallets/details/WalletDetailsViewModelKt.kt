/*
 * Maps a wallet to its displayed account string by method type, giving an empty string for unknown
 * types or a missing purse.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet

internal fun Wallet.purse(): String =
    when (method.type) {
        "crypto" -> purse ?: ""
        "bank" -> description
        "card" -> id.value
        "electronic" -> purse ?: ""
        else -> ""
    }
