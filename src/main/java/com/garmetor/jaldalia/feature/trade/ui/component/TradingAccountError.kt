/*
 * Exposes the read-only account error as a ready view-event content instance, and defines the
 * message it shows: a title, a description, a support action and an access-denied illustration.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiMessage
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.resources.resRef

val readOnlyAccountError: ViewEvent.Content = ReadOnlyAccountErrorContent()

internal val readOnlyAccountErrorMessage = UiMessage(
    title = resRef(R.string.tradingUnavailable),
    description = resRef(R.string.market_tradingUnavailable_message),
    primaryAction = UiMessage.Action.Support,
    illustration = UiMessage.Illustration.AccessDenied,
)
