/*
 * Builds the confirmation dialogs that the settings view model sends as view events. The turn-off
 * dialog is wrapped in a ScreenViewEvent, so it is built from the screen's ViewIntents and its
 * confirm fires confirmTurnTraderMode. The questionnaire exit dialog takes its confirm action from
 * the caller.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog

import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.resources.resRef

private fun turnOffTraderModeViewEvent(intents: ViewIntents): ViewEvent = Dialog.Confirm(
    title = resRef(R.string.traders_profileSettings_alertDialog_title),
    message = resRef(R.string.traders_profileSettings_alertDialog_description),
    confirmText = resRef(R.string.confirm),
    cancelText = resRef(R.string.cancel),
    onConfirm = intents.confirmTurnTraderMode,
)

internal fun closeQuestionnaireDialog(closeQuestionnaire: () -> Unit): Dialog.Confirm = Dialog.Confirm(
    title = resRef(R.string.questionnaire_exitConfirmation_title),
    message = resRef(R.string.questionnaire_exitConfirmation_message),
    confirmText = resRef(R.string.close),
    cancelText = resRef(R.string.cancel),
    onConfirm = closeQuestionnaire,
)

internal fun turnOffTraderMode(): ScreenViewEvent<ViewIntents> = ScreenViewEvent(::turnOffTraderModeViewEvent)
