/*
 * Narrows a stream of UI actions to feedback actions, dropping every other kind; the cast in map
 * cannot fail because the filter runs first.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.ui.content.UiMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal fun Flow<UiMessage.Action>.handleUiActionsFeedbackFlow():
        Flow<UiMessage.Action.Feedback> {
    return filter { action ->
        action is UiMessage.Action.Feedback
    }.map { action ->
        action as UiMessage.Action.Feedback
    }
}
