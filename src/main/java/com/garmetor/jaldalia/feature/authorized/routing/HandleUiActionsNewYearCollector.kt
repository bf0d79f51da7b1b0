/*
 * Narrows a stream of UI actions to new-year contest actions, discarding every other kind; because
 * filtering comes first, the cast in map never fails.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.ui.content.UiMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal fun Flow<UiMessage.Action>.handleUiActionsNewYearFlow():
        Flow<UiMessage.Action.NewYearContest> {
    return filter { action ->
        action is UiMessage.Action.NewYearContest
    }.map { action ->
        action as UiMessage.Action.NewYearContest
    }
}
