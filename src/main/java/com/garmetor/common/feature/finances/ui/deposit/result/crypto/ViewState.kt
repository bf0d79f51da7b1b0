/*
 * Plain display strings for the crypto deposit result screen, each empty by default.
 */
package com.garmetor.common.feature.finances.ui.deposit.result.crypto

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
    val title: String = "",
    val address: String = "",
    val deposit: String = ""
)
