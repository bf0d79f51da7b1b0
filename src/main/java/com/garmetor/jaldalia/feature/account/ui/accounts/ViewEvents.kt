/*
 * Builds confirmation dialogs for destructive account actions. The ScreenViewEvent builders
 * receive the screen's ViewIntents, and their confirm button fires the matching confirm intent
 * with the captured account id. The view model then turns that intent into a model operation. The
 * last builder returns a bare Dialog.Confirm with the same texts and a caller-supplied callback.
 */
package com.garmetor.jaldalia.feature.account.ui.accounts

import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

/**
 * Confirming fires confirmResetStatistics with the captured id, and the view model answers by
 * starting model.resetStatistics.
 */
internal fun confirmResetStatistics(id: AccountId): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
    Dialog.Confirm(
        title = resRef(R.string.statistics_reset_alert_title),
        message = resRef(R.string.statistics_reset_alert_subtitle),
        cancelText = resRef(R.string.cancel_verb),
        confirmText = resRef(R.string.confirm),
        onConfirm = { intents.confirmResetStatistics(id) },
    )
}

/**
 * Confirming sends the account id back through the confirmAccountRemove intent.
 */
internal fun confirmAccountRemove(id: AccountId): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
    Dialog.Confirm(
        title = resRef(R.string.accountActions_deleteAccount_alert_title),
        message = resRef(R.string.accountActions_deleteAccount_alert_description),
        cancelText = resRef(R.string.cancel_verb),
        confirmText = resRef(R.string.delete),
        onConfirm = { intents.confirmAccountRemove(id) },
    )
}

/**
 * Same title and texts as the id-based builder, but the caller decides what confirming does.
 */
internal fun confirmResetStatistics(onConfirm: () -> Unit): Dialog.Confirm = Dialog.Confirm(
    title = resRef(R.string.statistics_reset_alert_title),
    message = resRef(R.string.statistics_reset_alert_subtitle),
    cancelText = resRef(R.string.cancel_verb),
    confirmText = resRef(R.string.confirm),
    onConfirm = onConfirm,
)
