/*
 * Builds a confirmation dialog for deactivating trading. The event gets the screen's ViewIntents
 * when it is built, and confirming fires deactivateTrading, while the close button has no handler
 * of its own here.
 */
package com.garmetor.jaldalia.feature.account.ui.details

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog

import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.resources.resRef

internal val deactivateTradingDialog = ScreenViewEvent<ViewIntents> { buildDeactivateTradingEvent(it) }

private fun buildDeactivateTradingEvent(intents: ViewIntents): ViewEvent =
    Dialog.Confirm(
        title = R.string.deactivate_trader_alert_title.resRef(),
        message = R.string.deactivate_trader_alert_subtitle.resRef(),
        cancelText = R.string.close.resRef(),
        confirmText = R.string.deactivate.resRef(),
        onConfirm = intents.deactivateTrading,
    )
