/*
 * Declares the transfer screen's user actions as string-named intents built through
 * BaseViewIntents.
 */
package com.garmetor.common.feature.finances.ui.transfer.internal

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.entity.Selector
import ru.evlarex.mvi.BaseViewIntents

@Stable
class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")

    val changeSource = intent("changeSource")
    val changeDestination = intent("changeDestination")

    /**
     * Unlike the change intents above, these two carry a payload: the Selector.Option.Id of the
     * chosen option.
     */
    val selectSource = intent<Selector.Option.Id>("selectSource")
    val selectDestination = intent<Selector.Option.Id>("selectDestination")

    val contactSupport = intent("contactSupport")
}
