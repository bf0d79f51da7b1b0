package com.garmetor.common.feature.finances.ui.transaction.history.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of a transaction icon: the whole [container], the method [icon] inside it and the status
 * badge [overlay] in its corner.
 */
enum class TransactionIconSize(val container: Dp, val icon: Dp, val overlay: Dp) {
    Small(container = 48.dp, icon = 24.dp, overlay = 20.dp),
    Medium(container = 64.dp, icon = 32.dp, overlay = 24.dp),
}
