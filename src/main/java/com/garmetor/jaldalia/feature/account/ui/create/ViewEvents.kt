package com.garmetor.jaldalia.feature.account.ui.create

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.resources.resRef

/**
 * Tells that no more accounts of the chosen mode can be opened; [count] reads "opened/limit". The
 * dialog's one button runs [onSupport].
 */
internal fun accountsLimitExceeded(count: String, onSupport: () -> Unit): ViewEvent =
    Dialog.Action(
        title = resRef(R.string.open_account_failure_title),
        message = resRef(R.string.open_account_failure_limit_description, count),
        action = resRef(R.string.contactSupport),
        onAction = onSupport,
    )
