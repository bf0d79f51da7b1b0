package com.garmetor.jaldalia.feature.trade.ui.screen.trade.close

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.event.Snackbar
import ru.evlarex.resources.resRef

/**
 * Builds the confirmation dialog for cancelling a pending order. It has a cancel button beside
 * the confirm one, and onConfirm is passed through unchanged.
 */
internal fun cancelPendingOrderDialog(onConfirm: () -> Unit): Dialog.Confirm {
    return Dialog.Confirm(
        title = resRef(R.string.order_close_alert_title),
        message = resRef(R.string.order_close_alert_subtitle),
        confirmText = resRef(R.string.close),
        cancelText = resRef(R.string.order_close_alert_action_button),
        onConfirm = onConfirm,
    )
}

/**
 * The partial-close message for an order reuses the order-modify success string.
 */
internal fun orderClosedPartiallyMessage() = Snackbar(
    message = resRef(R.string.order_modify_success_snack_message)
)

internal fun tradeClosedPartiallyMessage() = Snackbar(
    message = resRef(R.string.trade_modify_success_snack_message)
)
