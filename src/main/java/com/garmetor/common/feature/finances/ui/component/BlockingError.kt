/*
 * Packs a blocking error's title resource, optional description and callbacks into a ViewEvent
 * whose content draws the error full screen.
 */
package com.garmetor.common.feature.finances.ui.component

import androidx.annotation.StringRes
import androidx.compose.ui.Modifier

import ru.evlarex.mvi.event.ViewEvent

fun blockingError(
    onSupportClick: () -> Unit,
    description: String?,
    @StringRes
    title: Int,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
): ViewEvent {
    return BlockingErrorContent(onNavigateBack, modifier, title, description, onSupportClick)
}
