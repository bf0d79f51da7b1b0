/*
 * Narrows a stream of UI actions to More actions only, dropping all others; the filter runs first,
 * so the later cast always succeeds.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.ui.content.UiMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal fun Flow<UiMessage.Action>.handleUiActionsMoreFlow(): Flow<UiMessage.Action.More> {
    return filter { action ->
        action is UiMessage.Action.More
    }.map { action ->
        action as UiMessage.Action.More
    }
}
