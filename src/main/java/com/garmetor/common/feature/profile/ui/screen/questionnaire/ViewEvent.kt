/*
 * Builds the exit-confirmation dialog for the questionnaire from translated title, message and
 * button texts.
 */
package com.garmetor.common.feature.profile.ui.screen.questionnaire

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

/**
 * The passed action becomes the confirm handler; no cancel handler is set here.
 */
fun closeQuestionnaireDialog(closeQuestionnaire: () -> Unit): Dialog.Confirm = Dialog.Confirm(
    title = resRef(R.string.questionnaire_exitConfirmation_title),
    message = resRef(R.string.questionnaire_exitConfirmation_message),
    confirmText = resRef(R.string.close),
    cancelText = resRef(R.string.cancel_verb),
    onConfirm = closeQuestionnaire
)
