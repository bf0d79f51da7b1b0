package com.garmetor.common.feature.registration.ui.screen.component

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

/**
 * Asks before leaving the full registration; the confirm button carries the skip label, so
 * onConfirm is what skipping does. Cancel only closes the dialog.
 */
fun <I : BaseViewIntents> skipFullRegistrationDialog(onConfirm: () -> Unit): ScreenViewEvent<I> =
    ScreenViewEvent<I> {
        Dialog.Confirm(
            title = resRef(R.string.attention),
            message = resRef(R.string.interruptFlow_sumsub_message),
            cancelText = resRef(R.string.cancel_verb),
            confirmText = resRef(R.string.skip),
            onConfirm = onConfirm,
        )
    }
